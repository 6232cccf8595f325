package stakingui

import com.soldetra.cryptotradingacademy.feature.staking.main.StakingActivity
import one.cryptoguru.cryptotradingacademy.R
import staking.StakingTab

/**
 * The staking screen's observers, by kind: 0 the tab to show (its chip is checked and its page
 * shown), 1 loading (the screen takes no touches meanwhile).
 */
class StakingActivityAction(private val activity: StakingActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        if (kind == 1) {
            if (value == true) activity.showLoader() else activity.hideLoader()
            return
        }
        val (chip, tag) = when (value as StakingTab? ?: StakingTab.POOLS) {
            StakingTab.POOLS -> R.id.poolsChip to "POOLS_TAG"
            StakingTab.PORTFOLIO -> R.id.portfolioChip to "PORTFOLIO_TAG"
            StakingTab.RATING -> R.id.ratingChip to "RATING_TAG"
        }
        activity.binding.categoriesToggleGroup.check(chip)
        activity.switchToTab(tag)
    }
}
