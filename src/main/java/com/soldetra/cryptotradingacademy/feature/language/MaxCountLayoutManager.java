/*
 * A vertical list layout whose measured height is capped at a fixed number of rows. The row height
 * is taken from the first child, and the layout falls back to the normal measurement when no cap
 * applies.
 */
package com.soldetra.cryptotradingacademy.feature.language;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MaxCountLayoutManager extends LinearLayoutManager {
    /**
     * The default of -1, or any value up to 0, turns the cap off.
     */
    public int maxCount = -1;

    public MaxCountLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Limits the height to maxCount rows sized like the first child, plus vertical padding.
    @Override
    public final void setMeasuredDimension(int widthSpec, int heightSpec) {
        int totalHeight = 0;
        if (getChildCount() != 0 && maxCount > 0) {
            View view = getChildAt(0);
            // All rows are assumed to be as tall as the first child.
            int childHeight = view.getHeight();
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            // For example, a 40 px child with 4 px top and bottom margins, maxCount 3 and 8 px
            // padding on each side gives 48×3+16 = 160.
            totalHeight = 0 + ((childHeight + layoutParams.topMargin + layoutParams.bottomMargin) * maxCount) + getPaddingTop() + getPaddingBottom();
        }
        // The passed height is kept when no cap was computed or when the cap is not smaller than
        // it.
        if (totalHeight <= 0 || totalHeight >= heightSpec) {
            super.setMeasuredDimension(widthSpec, heightSpec);
        } else {
            super.setMeasuredDimension(widthSpec, totalHeight);
        }
    }
}
