package app.trades

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Paging of the trade history: when the last row comes into view and more pages exist, the next
 * page is requested (TRADES_HISTORY, 40 trades a page). hasLoadedHistory marks a request in flight
 * until TradesPageHandler stores the page.
 */
class TradesScrollListener(private val fragment: TradesFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val itemCount = layoutManager.itemCount
        if (itemCount == 0 || layoutManager.findLastVisibleItemPosition() < itemCount - 1) return
        val model = fragment.viewModel
        val content = model.getHistoryContent()
        if (model.hasLoadedHistory || content.currentTradesPage + 1 >= content.totalTradesPage) return
        model.hasLoadedHistory = true
        model.savedState["KEY_CONTENT"] = content.copy(currentTradesPage = content.currentTradesPage + 1)
        fragment.loadPage(content.currentTradesPage + 1)
    }
}
