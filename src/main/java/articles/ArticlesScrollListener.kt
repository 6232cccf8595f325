package articles

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soldetra.cryptotradingacademy.feature.articles.list.FragmentNavigationAcademy

/**
 * Asks the academy page for the next articles page a few rows before the end of the list.
 */
class ArticlesScrollListener(private val fragment: FragmentNavigationAcademy) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= itemCount - 5) {
            fragment.viewModel.loadMore()
        }
    }
}
