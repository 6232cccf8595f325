package observers

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.soldetra.cryptotradingacademy.android.BaseFragment
import com.soldetra.cryptotradingacademy.feature.staking.fragment.pools.StakingPoolsFragment
import com.soldetra.cryptotradingacademy.feature.staking.fragment.portfolio.StakingPortfolioFragment
import com.soldetra.cryptotradingacademy.feature.staking.fragment.rating.StakingRatingFragment

/**
 * Each time a staking tab shows (its visible lifecycle resumes): the tab's present event, and its
 * data asked for again. kind: 4 pools (their fill), 5 portfolio (the deposits), 6 rating (the
 * first page, once).
 */
class LifecycleObserverLambda(private val fragment: Fragment, private val kind: Int) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_RESUME) return
        when (kind) {
            4 -> (fragment as StakingPoolsFragment).viewModel.refreshPoolBalances()
            5 -> (fragment as StakingPortfolioFragment).viewModel.loadPortfolio()
            else -> (fragment as StakingRatingFragment).viewModel.loadFirstPage()
        }
        val screen = when (kind) {
            4 -> "stakingPools"
            5 -> "stakingPortfolio"
            else -> "stakingRating"
        }
        (fragment as BaseFragment).getAnalyticsInteractor().trackEvent(screen + "DidPresent", emptyMap<String, Any>())
    }
}
