package state

import androidx.fragment.app.FragmentActivity
import app.tourney.dispatch.TournamentDealFragment
import app.trading.LotSizeInfo

/**
 * Screen state the tournament trading screens keep outside their view models: the tab the hub was
 * opened on, and the step from a Buy/Sell tap to the new-order sheet.
 */
class TradingStateHelper {

    /**
     * The EXTRA_ACTIVE_PAGE tag the screen was started with, null when none was given.
     */
    var initialActiveTabExtra: String? = null

    /**
     * Opens the tournament new-order sheet for the tapped side of the symbol.
     */
    fun handle(activity: FragmentActivity, lotSizeInfo: LotSizeInfo) {
        TournamentDealFragment.newInstance(lotSizeInfo.symbolInfo, lotSizeInfo.symbolCode, lotSizeInfo.lotSize)
            .show(activity.supportFragmentManager, "TournamentDealFragment")
    }
}
