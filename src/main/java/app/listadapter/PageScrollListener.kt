package app.listadapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.articles.ArticlesListFragment
import com.soldetra.cryptotradingacademy.feature.balance.BalanceActivity

/**
 * Asks for the next page when the list is scrolled to a few rows before its end. kind 1 pages the
 * articles tab, kind 2 the balance history.
 */
class PageScrollListener(private val owner: Any, private val kind: Int) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        if (dy <= 0 || layoutManager.findLastVisibleItemPosition() < itemCount - 5) return
        when (kind) {
            1 -> (owner as ArticlesListFragment).viewModel.loadMore()
            else -> (owner as BalanceActivity).viewModel.loadMore()
        }
    }
}
