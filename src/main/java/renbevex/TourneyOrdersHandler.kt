/*
 * Routes TourneyOrdersFragment callbacks by kind. An order tap opens its details and logs an
 * analytics event. Errors go to the hosting activity, and order lists fill the adapter and toggle
 * the empty state. A boolean drives the refresh spinner, and any other kind may show the ad
 * banner.
 */
package renbevex

import android.view.View
import app.base.BaseActivity
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrder
import com.soldetra.cryptotradingacademy.feature.tourney.trading.main.PrineMexActivity
import one.cryptoguru.cryptotradingacademy.R
import app.cfd2.CfdOrderDetailsFragment
import ads.banner.AdPlacement
import ads.UniversalBannerFragment

// kind selects which of the fragment's callbacks this instance serves
class TourneyOrdersHandler(private val fragment: TourneyOrdersFragment, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val order = value as CfdOrder
                val activity = fragment.requireActivity()
                CfdOrderDetailsFragment.show(activity as BaseActivity, order)
                // The event name depends on the host: PrineMexActivity logs tradingOrdersDidTap,
                // any other activity assetOrdersDidTap, while isTournament is always true here.
                val event = if (activity is PrineMexActivity) "tradingOrdersDidTap" else "assetOrdersDidTap"
                fragment.analyticsInteractor.logEvent(
                    event,
                    mapOf(
                        "isTournament" to true,
                        "symbol" to order.symbolCode,
                        "type" to order.orderType
                    )
                )
            }
            1 -> {
                val throwable = value as Throwable
                (fragment.activity as? BaseActivity)?.showError(throwable)
            }
            2 -> {
                val list = value as List<*>
                fragment.adapter.submit(list, fragment.itemDecoration)
                // Exactly one of the list and the empty layout is visible: an empty list hides the
                // RecyclerView and shows emptyListLayout.
                fragment.binding.ordersRecyclerView.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
                fragment.binding.emptyListLayout.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            }
            3 -> fragment.binding.swipeRefreshLayout.isRefreshing = value as Boolean
            else -> {
                // A false value leaves the banner as it is. The lookup below keeps a second banner
                // fragment from being added when the container already holds one, e.g. when true
                // is emitted again.
                if (value as Boolean) {
                    fragment.binding.bannerContainerView.visibility = View.VISIBLE
                    if (fragment.childFragmentManager.findFragmentById(R.id.bannerContainerView) == null) fragment.childFragmentManager.beginTransaction()
                        .add(
                            R.id.bannerContainerView,
                            UniversalBannerFragment.newInstance(AdPlacement.TOURNAMENT_TRADING_ORDERS)
                        )
                        .setReorderingAllowed(true)
                        .commit()
                }
            }
        }
    }
}
