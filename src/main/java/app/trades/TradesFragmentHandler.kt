/*
 * Routes five TradesFragment callbacks through one function class, picked by kind: 0 trade tap, 1
 * error, 2 new list, 3 refresh spinner, and any other value the banner. TradesFragment creates
 * kind 0 for the adapter delegate and kinds 1 to 4 as LiveData observers in onStart, each wrapped
 * in FunctionObserver. Kinds 2 to 4 use binding!!, so they rely on the fragment's view existing
 * when LiveData delivers.
 */
package app.trades

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.dialog.TradeHistoryDialog
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdHistoryTrade
import com.soldetra.cryptotradingacademy.feature.trading.symbol.SymbolDetailsActivity

import app.base.BaseActivity
import app.listadapter.ListItem
import app.trading.nav.TradingNavigationFragment
import ads.banner.AdPlacement
import ads.UniversalBannerFragment

import one.cryptoguru.cryptotradingacademy.R

/**
 * Callbacks of [TradesFragment]; [kind] selects the action.
 */
class TradesFragmentHandler(
    val fragment: TradesFragment,
    val kind: Int
) : Function1<Any?, Unit> {

    override operator fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val trade = o as CfdHistoryTrade
                TradeHistoryDialog.show(fragment.requireActivity(), trade)
                // The event name depends on the host; in any other host the dialog has already
                // opened when this throws.
                val eventName = when {
                    fragment.parentFragment is TradingNavigationFragment -> "tradingTradesDidTap"
                    fragment.activity is SymbolDetailsActivity -> "assetTradesDidTap"
                    else -> throw IllegalStateException("Unexpected behavior")
                }
                val eventParams = mapOf(
                    "isTournament" to false,
                    "symbol" to trade.getSymbolCode()
                )
                fragment.analyticsInteractor.trackEvent(eventName, eventParams)
            }
            1 -> {
                val error = o as Throwable
                (fragment.activity as? BaseActivity)?.showError(error)
            }
            2 -> {
                val list = o as List<ListItem>
                val items = fragment.adapter.items
                // Scroll to the top when the list was at its first item and a new first item arrives
                var scrollToTop = false
                if (items.isNotEmpty()) {
                    val layoutManager = fragment.binding!!.tradesRecyclerView.layoutManager
                    val linearLayoutManager = layoutManager as? LinearLayoutManager
                    linearLayoutManager?.let {
                        // getOrNull covers findFirstVisibleItemPosition returning NO_POSITION (-1)
                        // when no row is visible.
                        val visibleItem = items.getOrNull(linearLayoutManager.findFirstVisibleItemPosition())
                        if (visibleItem != null && list.isNotEmpty()) {
                            val oldFirstItem = items[0]
                            val newFirstItem = list[0]
                            // With items [A, B], list [C, A, B] and A visible, the old first item
                            // A is visible and differs from C, so the list jumps to C; if B were
                            // visible it would stay put.
                            scrollToTop = visibleItem == oldFirstItem && oldFirstItem != newFirstItem
                        }
                    }
                }
                // The new items are submitted before the scroll, so position 0 already holds the
                // new first item.
                fragment.adapter.submitItems(list, fragment.submitCallback)
                if (scrollToTop) {
                    fragment.binding!!.tradesRecyclerView.scrollToPosition(0)
                }
                // An empty list hides the RecyclerView and shows emptyListLayout; a non-empty list
                // does the reverse.
                fragment.binding!!.tradesRecyclerView.isVisible = list.isNotEmpty()
                fragment.binding!!.emptyListLayout.isGone = list.isNotEmpty()
            }
            3 -> {
                fragment.binding!!.swipeRefreshLayout.isRefreshing = o as Boolean
            }
            else -> {
                val show = o as Boolean
                // false leaves the container as it is and does not hide a banner already shown.
                if (show.not()) return
                fragment.binding!!.bannerContainerView.isVisible = true
                // On repeated true values, an existing fragment in the container stops a second
                // banner from being added.
                if (fragment.childFragmentManager.findFragmentById(R.id.bannerContainerView) != null) return
                val transaction = fragment.childFragmentManager.beginTransaction()
                transaction.add(
                    R.id.bannerContainerView,
                    UniversalBannerFragment.newInstance(AdPlacement.TRADING_HISTORY),
                    null,
                )
                transaction.setReorderingAllowed(true)
                transaction.commit()
            }
        }
    }
}
