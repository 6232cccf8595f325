/*
 * Turns the staking screen's chip selection into a tab choice on the activity's view model.
 */
package chips

import com.google.android.material.chip.ChipGroup
import com.soldetra.cryptotradingacademy.feature.staking.main.StakingActivity
import one.cryptoguru.cryptotradingacademy.R
import staking.StakingTab

/**
 * The staking screen's tab chips (kind 12): the checked chip's tab is selected.
 */
class CheckedStateAction(private val activity: StakingActivity, private val kind: Int) : ChipGroup.OnCheckedStateChangeListener {

    /**
     * Only the first checked id counts. An empty list returns with the tab unchanged, and any id
     * other than the portfolio or rating chip selects POOLS.
     */
    override fun onCheckedChanged(group: ChipGroup, checkedIds: MutableList<Int>) {
        val tab = when (checkedIds.firstOrNull()) {
            R.id.portfolioChip -> StakingTab.PORTFOLIO
            R.id.ratingChip -> StakingTab.RATING
            null -> return
            else -> StakingTab.POOLS
        }
        activity.viewModel.selectTab(tab)
    }
}
