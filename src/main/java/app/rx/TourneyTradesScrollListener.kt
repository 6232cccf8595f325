package app.rx

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Paging of the tournament trade history: when the last row comes into view, the next page is
 * requested (the view model skips it while a page loads or when none is left).
 */
class TourneyTradesScrollListener(private val fragment: TourneyTradesFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val itemCount = layoutManager.itemCount
        if (itemCount == 0 || layoutManager.findLastVisibleItemPosition() < itemCount - 1) return
        fragment.viewModel.loadMore()
    }
}
