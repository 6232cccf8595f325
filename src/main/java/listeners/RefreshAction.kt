package listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.soldetra.cryptotradingacademy.feature.staking.fragment.rating.StakingRatingFragment

/**
 * Pull-to-refresh of the staking rating (kind 29): the first page again.
 */
class RefreshAction(private val fragment: StakingRatingFragment, private val kind: Int) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.viewModel.submitRating(0)
    }
}
