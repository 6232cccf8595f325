/*
 * Handles market list callbacks for TourneyMarketFragment by kind. A tapped symbol code is sent as
 * a selection event to the shared trading view model and tracked as a tournament tap, an error is
 * shown through the hosting activity, and any other kind submits a list of items to the fragment's
 * adapter with its diff callback.
 */
package tourney.market

import app.base.BaseActivity
import app.events.SymbolSelectedEvent as Event

// kind selects the callback: 0 symbol tap, 1 error, otherwise a market list update
class MarketTapHandler(
    private val fragment: TourneyMarketFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val s = o as String
                fragment.tradingViewModel.symbolEvent.value = Event(s)
                fragment.analyticsInteractor.trackEvent("tradingMarketDidTap", mapOf("isTournament" to true, "symbol" to s))
            }
            1 -> {
                // Nothing is shown if the fragment has no activity or its activity is not a
                // BaseActivity.
                val e = o as Throwable
                (fragment.activity as? BaseActivity)?.showError(e)
            }
            else -> {
                val list = o as List<Any?>
                fragment.adapter.submitItems(list, fragment.listUpdater)
            }
        }
    }
}
