/*
 * One function object serves several observers of TourneyTradesFragment, and flag chooses how the
 * untyped value is read. Flag 0 takes a tapped CfdHistoryTrade, opens TradeHistoryDialog and logs
 * an analytics event. Flag 1 shows a Throwable through the hosting BaseActivity. Flag 2 fills the
 * trades adapter and toggles the list against the empty layout. Flag 3 and every other flag pass a
 * Boolean to handleLoadingChanged, so each instance must be registered only for values of the
 * matching type.
 */
package app.rx

import android.view.View
import ads.banner.AdPlacement
import app.base.BaseActivity
import app.ui.dialog.TradeHistoryDialog
import ads.UniversalBannerFragment
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdHistoryTrade
import com.soldetra.cryptotradingacademy.feature.tourney.trading.main.PrineMexActivity
import one.cryptoguru.cryptotradingacademy.R

class TourneyTradesCallback(private val fragment: TourneyTradesFragment, private val flag: Int) : (Any?) -> Unit {
   override fun invoke(p1: Any?) {
      when (flag) {
         0 -> {
            val trade = p1 as CfdHistoryTrade
            val activity = fragment.requireActivity()
            TradeHistoryDialog.show(activity, trade)
            // The event name depends on the host activity type, so the same tap is logged
            // differently in PrineMexActivity.
            val event: String = if (activity is PrineMexActivity) {
               "tradingTradesDidTap"
            } else {
               "assetTradesDidTap"
            }

            fragment.analyticsInteractor.trackEvent(event, mapOf("isTournament" to true, "symbol" to trade.symbolCode))
         }
         1 -> {
            val error = p1 as Throwable
            // The safe cast means an error is dropped when the fragment is detached or hosted by
            // an activity that is not a BaseActivity.
            val baseActivity: BaseActivity? = fragment.activity as? BaseActivity

            if (baseActivity != null) {
               baseActivity.showError(error)
            }
         }
         2 -> {
            val trades = p1 as List<*>
            fragment.tradesAdapterLazy.value.update(trades, fragment.tradesState)
            var binding = fragment.binding!!
            // The list and the empty layout always get opposite visibility: an empty list hides
            // the RecyclerView and shows emptyListLayout.
            var visibility: Int = if (!trades.isEmpty()) {
               View.VISIBLE
            } else {
               View.GONE
            }

            binding.tradesRecyclerView.visibility = visibility
            binding = fragment.binding!!
            visibility = if (trades.isEmpty()) {
               View.VISIBLE
            } else {
               View.GONE
            }

            binding.emptyListLayout.visibility = visibility
         }
         3 -> handleLoadingChanged(p1 as Boolean)
         else -> handleLoadingChanged(p1 as Boolean)
      }
   }

   /**
    * With flag 3 the Boolean drives the swipe-refresh spinner; with any other flag true shows the
    * banner container, and false changes nothing, so the banner is never hidden here.
    */
   fun handleLoadingChanged(isLoading: Boolean) {
      if (this.flag == 3) {
         fragment.binding!!.swipeRefreshLayout.isRefreshing = isLoading
      } else if (isLoading) {
         fragment.binding!!.bannerContainerView.visibility = View.VISIBLE
         // The findFragmentById check keeps repeated true values from stacking a second banner
         // fragment in the container.
         if (fragment.childFragmentManager.findFragmentById(R.id.bannerContainerView) == null) fragment.childFragmentManager.beginTransaction()
            .add(R.id.bannerContainerView, UniversalBannerFragment.newInstance(AdPlacement.TOURNAMENT_TRADING_HISTORY))
            .setReorderingAllowed(true)
            .commit()
      }
   }
}
