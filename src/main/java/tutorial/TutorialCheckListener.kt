package tutorial

import android.view.MenuItem
import app.binding.ActivitySymbolDetailsBinding
import com.google.android.material.chip.ChipGroup
import com.soldetra.cryptotradingacademy.feature.trading.symbol.SymbolDetailsActivity
import one.cryptoguru.cryptotradingacademy.R

/**
 * Chip tabs of the symbol screen: the checked chip picks the pager page (trading, deals, active
 * orders). The tutorial menu item belongs to the trading page and is shown only there.
 */
class TutorialCheckListener(
    private val binding: ActivitySymbolDetailsBinding,
    private val tutorialItem: MenuItem?,
    private val activity: SymbolDetailsActivity,
) : ChipGroup.OnCheckedStateChangeListener {

    override fun onCheckedChanged(group: ChipGroup, checkedIds: List<Int>) {
        val page = when (checkedIds.firstOrNull()) {
            R.id.dealsChip -> 1
            R.id.activeOrdersChip -> 2
            else -> 0
        }
        binding.viewPager.currentItem = page
        tutorialItem?.isVisible = page == 0
        when (page) {
            1 -> activity.viewModel.trackTradesPresented()
            2 -> activity.viewModel.trackOrdersPresented()
        }
    }
}
