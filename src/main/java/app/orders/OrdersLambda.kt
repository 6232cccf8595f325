/*
 * Turns each value delivered to OrdersFragment into UI work. The argument is cast to the type its
 * case expects, so pairing a source with the wrong caseIndex fails with ClassCastException. Order
 * taps open the order's details and log an event named after the screen that hosts the fragment.
 * Lists replace the adapter contents and toggle between the list and the empty layout. Loading
 * flags drive the refresh spinner, and banner flags add a banner fragment at most once.
 */
package app.orders

import android.view.View
import androidx.fragment.app.commit
import ads.banner.AdPlacement
import ads.UniversalBannerFragment
import app.base.BaseActivity
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrder
import com.soldetra.cryptotradingacademy.feature.trading.symbol.SymbolDetailsActivity
import app.trading.nav.TradingNavigationFragment
import one.cryptoguru.cryptotradingacademy.R
import app.base2.OrderDetailsFragment
import kotlin.jvm.internal.Lambda

// Callbacks of OrdersFragment, chosen by caseIndex:
// 0 - order tap, 1 - error, 2 - orders list, 3 - loading state, other - banner visibility
class OrdersLambda(
    val fragment: OrdersFragment,
    private val caseIndex: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p0: Any?) {
        val traderActivity: BaseActivity
        when (caseIndex) {
            0 -> {
                val order = p0 as CfdOrder
                traderActivity =
                    fragment.requireActivity() as BaseActivity
                OrderDetailsFragment.showOrder(
                    traderActivity, order
                )
                // The parent fragment is checked first. Inside TradingNavigationFragment the name
                // is "tradingOrdersDidTap", otherwise inside SymbolDetailsActivity it is
                // "assetOrdersDidTap", and any other host throws after the details have already
                // been shown.
                val analyticsEventName =
                    if (fragment.parentFragment is TradingNavigationFragment) "tradingOrdersDidTap" else if (fragment.activity is SymbolDetailsActivity) "assetOrdersDidTap" else throw IllegalStateException(
                        "Unexpected behavior"
                    )
                // isTournament is always false for this screen, and symbol and type are copied
                // from the tapped order.
                fragment.analyticsInteractor.trackEvent(
                    analyticsEventName, mapOf<String?, Any>(
                        "isTournament" to false,
                        "symbol" to order.symbolCode,
                        "type" to order.orderType
                    )
                )
            }
            1 -> {
                val error = p0 as Throwable
                // A detached fragment has no activity, and a host that is not a BaseActivity is
                // ignored, so the error is dropped in both cases.
                fragment.getActivity()?.let { activity ->
                    if (activity is BaseActivity) {
                        activity.showError(error)
                    }
                }
            }
            2 -> {
                val orders = p0 as List<*>
                fragment.ordersAdapter.update(p0 as List<Any?>, fragment.itemMapper)
                // Exactly one of the two views is visible. An empty list shows emptyListLayout and
                // hides the recycler, and a non-empty list does the opposite.
                fragment.binding!!.ordersRecyclerView.visibility = if (!orders.isEmpty()) View.VISIBLE else View.GONE
                fragment.binding!!.emptyListLayout.visibility = if (orders.isEmpty()) View.VISIBLE else View.GONE
            }
            3 -> {
                val isLoading = p0 as Boolean
                val binding = fragment.binding!!
                binding.swipeRefreshLayout.isRefreshing = isLoading
            }
            else -> {
                val showBanner = p0 as Boolean
                val fragment1 = fragment
                // A false value leaves the container unchanged. A true value commits a banner
                // fragment unless the container already holds one.
                if (showBanner) {
                    fragment1.binding!!.bannerContainerView.visibility = View.VISIBLE
                    // Because showBanner is observed again on every onStart, this lookup keeps a
                    // second true value from stacking another banner in the container.
                    if (fragment.childFragmentManager.findFragmentById(R.id.bannerContainerView) == null) fragment.childFragmentManager.commit {
                        setReorderingAllowed(true)
                        add(R.id.bannerContainerView, UniversalBannerFragment.newInstance(AdPlacement.TRADING_ORDERS))
                    }
                }
            }
        }
    }


}
