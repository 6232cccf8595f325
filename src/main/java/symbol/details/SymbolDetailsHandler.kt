/*
 * Dispatches callbacks for the symbol details screen by kind: it forwards a trade event to the
 * order navigator, sets the toolbar title, keeps the section chip and pager page in step, shows a
 * rewarded ad, and by default opens the pro trading screen for the current symbol. Each branch
 * casts its argument to the type that kind expects, so a value of any other type fails with a
 * ClassCastException.
 */
package symbol.details

import ads.reward.RewardedPlacement
import androidx.appcompat.app.AlertDialog
import app.dialog.showWithButton
import app.model2.TradingSection
import app.trade.TradeEvent
import com.soldetra.cryptotradingacademy.feature.trading.pro.ProTradingActivity
import com.soldetra.cryptotradingacademy.feature.trading.symbol.SymbolDetailsActivity
import one.cryptoguru.cryptotradingacademy.R

class SymbolDetailsHandler(
    private val activity: SymbolDetailsActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> activity.orderEventNavigator.showNewOrderEvent(activity, o as TradeEvent)
            1 -> {
                val symbol = o as String
                activity.binding.toolbar.title = symbol
            }
            2 -> {
                // a missing section falls back to the trading tab
                val section = o as TradingSection?
                when (section) {
                    // Chip and page are set together so both show the same section: trading is
                    // page 0, deals is page 1 and active orders is page 2, and the last two also
                    // notify the view model.
                    null, TradingSection.TRADING -> {
                        activity.binding.tradingChipGroup.check(R.id.tradingChip)
                        activity.binding.viewPager.setCurrentItem(0)
                    }
                    TradingSection.DEALS -> {
                        activity.binding.tradingChipGroup.check(R.id.dealsChip)
                        activity.binding.viewPager.setCurrentItem(1)
                        activity.viewModel.onDealsShown()
                    }
                    TradingSection.ACTIVE_ORDERS -> {
                        activity.binding.tradingChipGroup.check(R.id.activeOrdersChip)
                        activity.binding.viewPager.setCurrentItem(2)
                        activity.viewModel.trackOrdersPresented()
                    }
                }
            }
            3 -> {
                // Takes an ad for the pro chart placement, and when it is dismissed a kind 0
                // SymbolDetailsFactory clears the reward event and marks the symbol loaded.
                val ad = activity.rewardedProvider.takeAd(RewardedPlacement.PRO_CHART_REWARDED)
                if (ad != null) {
                    ad.onDismissed = { SymbolDetailsFactory(activity, 0).invoke() }
                    ad.show(activity)
                } else {
                    // With no ad available, a dialog reports the loading error, and its button
                    // only closes it.
                    AlertDialog.Builder(activity)
                        .setTitle(activity.getString(R.string.ad_error_loading_title))
                        .setMessage(activity.getString(R.string.ad_error_loading_desc))
                        .showWithButton("Ok") {}
                }
            }
            else -> activity.startActivity(ProTradingActivity.newIntent(activity, activity.symbolCode))
        }
    }
}
