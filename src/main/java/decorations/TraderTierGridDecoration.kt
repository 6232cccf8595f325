/*
 * Gives adjacent grid cells gaps of exactly spacing pixels and leaves the grid's outer edges
 * without any.
 */
package decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts spacing pixels between the cells of a grid, none along its outer edges.
 */
class TraderTierGridDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val columns = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % columns
        // For example, with spacing 12 and 3 columns the left/right pairs are 0/8, 4/4 and 8/0, so
        // each inner gap sums to 12. The column is position % columns, which holds only while
        // every item spans one column.
        outRect.left = column * spacing / columns
        outRect.right = spacing - (column + 1) * spacing / columns
        if (position >= columns) outRect.top = spacing
    }
}
