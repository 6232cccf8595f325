package ui.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * A descendant of RecyclerView.ItemDecoration that adds a fixed bottom inset
 * to every item view except the last one.
 */

public final class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    /**
     * Constructor will define the spacing between item views.
     *
     * @param spacing the amount to insert as padding.
     */
    public ItemOffsetDecoration(int spacing) {
        // Applied as-is in pixels to outRect.bottom, with no density scaling.
        this.spacing = spacing;
    }

    /**
     * Sets the bottom offset of every item except the last one to the spacing.
     *
     * @param outRect Rect to receive the output.
     * @param view The child view to decorate
     * @param parent RecyclerView this ItemDecoration is decorating
     * @param state The current state of RecyclerView.
     */
    @Override
    public final void getItemOffsets(
            Rect outRect,
            View view,
            RecyclerView parent,
            RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        int itemPosition = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Throws if offsets are requested before an adapter is set.
        Intrinsics.checkNotNull(adapter);
        // With 5 items, positions 0 to 3 get the bottom spacing and position 4 gets none.
        int itemCount = adapter.getItemCount();
        // no spacing after the last item
        if (itemPosition != itemCount - 1)
            outRect.bottom = spacing;
    }
}
