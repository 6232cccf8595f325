/*
 * Handles callbacks for ElveRaDetailsActivity, with the branch number fixed at construction. The
 * Any? overload of invoke dispatches on that number. Branch 0 passes lot-size info to the
 * navigator, branch 1 sets the toolbar title, and branch 2 syncs the chip group, the view pager
 * and tracking to a TradingSection. Branch 3 and every other branch forward to the Void? overload.
 * There, branch 3 offers a rewarded ad, and any other branch opens the pro trading screen for the
 * activity's symbol code.
 */
package elvera

import androidx.appcompat.app.AlertDialog
import app.trading.LotSizeInfo
import app.ui.dialog.DialogClickListener
import app.ui.dialog.DialogUtils
import app.model2.TradingSection
import ads.reward.RewardedPlacement
import one.cryptoguru.cryptotradingacademy.R
import com.soldetra.cryptotradingacademy.feature.tourney.trading.pro.TourneyProTradingActivity
import com.soldetra.cryptotradingacademy.feature.tourney.trading.symbol.ElveRaDetailsActivity
import kotlin.jvm.internal.Lambda

// filename: TourneySymbolDetailsActivityObserver.kt
class TourneySymbolDetailsActivityObserver(
    private val activity: ElveRaDetailsActivity,
    private val branch: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    
    /**
     * The argument is never read; only the branch number decides what happens.
     */
    fun invoke(unused: Void?) {
        when (branch) {
            3 -> {
                // takeAd may return null. let yields Unit only when an ad exists, so a null
                // adShown means no ad was available.
                val adHolder = activity.rewardedProvider.takeAd(RewardedPlacement.PRO_CHART_REWARDED)
                val adShown = adHolder?.let { ad ->
                    ad.onRewardEarned = TourneySymbolDetailsLayoutFactory(activity, 0)
                    ad.show(activity)
                    Unit
                }
                
                if (adShown == null) {
                    AlertDialog.Builder(activity).apply {
                        setTitle(activity.getString(R.string.ad_error_loading_title))
                        setMessage(activity.getString(R.string.ad_error_loading_desc))
                        DialogUtils.showWithPositiveButton(this, "Ok", DialogClickListener(20))
                    }
                }
            }
            else -> {
                val intent = TourneyProTradingActivity.Companion.createIntent(
                    activity,
                    activity.symbolCodeDelegate.value as String
                )
                activity.startActivity(intent)
            }
        }
    }
    
    override fun invoke(value1: Any?) {
        when (branch) {
            0 -> {
                val lotInfo = value1 as LotSizeInfo
                activity.navigator.handle(activity, lotInfo)
            }
            1 -> {
                activity.binding.toolbar.title = value1 as String
            }
            2 -> {
                val section = value1 as TradingSection?
                val chipId = when (section) {
                    null, TradingSection.TRADING -> R.id.tradingChip
                    TradingSection.DEALS -> R.id.dealsChip
                    TradingSection.ACTIVE_ORDERS -> R.id.activeOrdersChip
                }
                
                activity.binding.tradingChipGroup.check(chipId)
                
                val pageIndex = when (section) {
                    null, TradingSection.TRADING -> 0
                    TradingSection.DEALS -> 1
                    TradingSection.ACTIVE_ORDERS -> 2
                }
                activity.binding.viewPager.setCurrentItem(pageIndex)
                
                // Only the DEALS and ACTIVE_ORDERS sections are tracked; TRADING and null are not.
                when (section) {
                    TradingSection.DEALS -> activity.viewModel.trackTradesPresented()
                    TradingSection.ACTIVE_ORDERS -> activity.viewModel.trackOrdersPresented()
                    else -> Unit
                }
            }
            3 -> {
                // Only null can pass a cast to Void?, because Void has no instances; any non-null
                // value throws ClassCastException.
                invoke(value1 as Void?)
            }
            else -> {
                invoke(value1 as Void?)
            }
        }
    }
}
