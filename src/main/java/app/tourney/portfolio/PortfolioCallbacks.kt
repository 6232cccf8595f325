/*
 * Routes one callback type to three fragment actions chosen by id: 0 takes a tapped symbol, 1 an
 * error, and any other id a list of position items. The argument is cast to match, so a value of
 * the wrong type for its id throws ClassCastException.
 */
package app.tourney.portfolio

import android.view.View
import app.base.BaseActivity
import app.events.SymbolSelectedEvent as ActiveTab
import app.listadapter.ListItem as CfdPositionListItem

class PortfolioCallbacks(
    val fragment: TourneyPortfolioFragment,
    val id: Int
) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (id) {
            0 -> invoke2(
                p0 as String,
            )

            1 -> invoke2(
                p0 as Throwable,
            )

            else -> invoke2(
                p0 as List<CfdPositionListItem>,
            )
        }
    }

    private fun invoke2(symbol: String) {
        fragment.tradingViewModel.symbolEvent.value = ActiveTab(symbol)
        fragment.analyticsInteractor.trackEvent(
                "tradingPortfolioDidTap", mapOf(
                "isTournament" to true,
                "symbol" to symbol
            )
        )
    }

    private fun invoke2(error: Throwable) {
        (fragment.activity as? BaseActivity)?.showError(
            error,
        )
    }

    private fun invoke2(positions: List<CfdPositionListItem>) {
        fragment.positionsAdapter.updateItems(
            positions,
            fragment.pendingPositions
        )
        // Exactly one of the list and the empty placeholder is visible. The !! throws if this runs
        // after onDestroyView has cleared binding.
        fragment.binding!!.let {
            it.positionsRecyclerView.visibility = if (positions.isNotEmpty()) View.VISIBLE else View.GONE
            it.emptyListLayout.visibility = if (positions.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
