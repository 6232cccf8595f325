package stakingpools

import androidx.core.view.isVisible
import com.soldetra.cryptotradingacademy.feature.staking.fragment.pools.StakingPoolsFragment
import com.soldetra.cryptotradingacademy.models.StakingPool

/**
 * The pools tab's observers, by kind: 0 an error, 1 the pool rows, 2 loading, 3 no pool, 4 the pool
 * to invest in (its dialog opens).
 */
class PoolsFragmentCallback(private val fragment: StakingPoolsFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (value as Throwable?)?.let { fragment.showError(it) }
            1 -> fragment.adapter.submit(value as List<*>)
            2 -> if (value == true) fragment.getBaseActivity().showLoader() else fragment.hideLoader()
            3 -> fragment.binding?.recyclerView?.isVisible = value != true
            else -> fragment.navigator.value.openInvest(fragment, value as StakingPool)
        }
    }
}
