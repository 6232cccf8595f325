package stakingportfolio

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.soldetra.cryptotradingacademy.feature.staking.fragment.portfolio.StakingPortfolioFragment
import staking.StakingTab

/**
 * The portfolio tab's click and observers, by kind: 0 the action button (to the pools tab), 1 an
 * error, 2 something to collect or protect (the list goes to its top, where those deposits are), 3
 * the rows, 4 loading, 5 a deposit to collect (its dialog opens), 6 a deposit to protect (its
 * screen opens), 7 no deposit (the action button shows).
 */
class PortfolioFragmentCallback(private val fragment: StakingPortfolioFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val binding = fragment.binding
        when (kind) {
            0 -> fragment.stakingViewModel.selectTab(StakingTab.POOLS)
            1 -> (value as Throwable?)?.let { fragment.showError(it) }
            2 -> if (value == true) binding?.recyclerView?.scrollToPosition(0)
            3 -> fragment.adapter.submit(value as List<*>)
            4 -> if (value == true) fragment.getBaseActivity().showLoader() else fragment.hideLoader()
            5 -> fragment.viewModel.deposit(value as String)?.let { fragment.navigator.value.openCollect(fragment, it) }
            6 -> fragment.viewModel.deposit(value as String)?.let { fragment.navigator.value.openProtect(fragment, it) }
            else -> binding?.actionButton?.isVisible = value == true
        }
    }
}

/** Loads the next page of deposits when the list is scrolled to its end. */
class PortfolioScrollListener(private val fragment: StakingPortfolioFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!recyclerView.canScrollVertically(1)) fragment.viewModel.loadNextPage()
    }
}
