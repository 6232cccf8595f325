/*
 * Runs one handler per switchId for TradingFragment's LiveData observers and click handlers. Each
 * handler turns an emitted value or a click into a change to the bound views, a dialog, an
 * analytics event or a view model call. The expected arg type differs by case, as the casts show,
 * and a value of the wrong type throws ClassCastException. Cases that read binding!! need the
 * fragment's view to exist, while case 2 only checks for an attached activity.
 */
package app.trading.ui

import app.ui.dialog.DialogClickListener
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AlertDialog
import app.ui.dialog.DialogUtils
import one.cryptoguru.cryptotradingacademy.R
import app.model2.PositionPnl
import app.model2.PriceQuote
import ads.reward.RewardedPlacement

class TradingFragmentLambda(
    private val fragment: TradingFragment,
    private val switchId: Int
) : Function1<Any?, Unit> {

    override operator fun invoke(arg: Any?) {
        when (switchId) {
            0 -> { // Void
                val viewTreeObserver = fragment.binding!!.root.viewTreeObserver
                // Adds the single listener held by drawListenerLazy, so that startTutorial can
                // later remove the same instance.
                viewTreeObserver.addOnDrawListener(fragment.drawListenerLazy.value as ViewTreeObserver.OnDrawListener)
            }
            
            1 -> { // Boolean
                val show = arg as Boolean
                fragment.binding!!.goToProChartButton.setVisibility(
                    if (show) View.VISIBLE else View.GONE
                )
            }
            
            2 -> { // String
                val displayInfo = arg as String?
                val activity = fragment.activity
                // The dialog is skipped when the fragment has no activity.
                if (activity != null) {
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(fragment.getString(R.string.bonusForAd_reward_title))
                    // displayInfo fills the format argument of the reward description.
                    builder.setMessage(fragment.getString(R.string.bonusForAd_reward_desc, displayInfo))
                    val listener = DialogClickListener(24)
                    DialogUtils.showWithButton(builder, "Ok", listener)
                }
            }
            
            3 -> { // String
                val url = arg as String?
                fragment.binding!!.chartWebView.loadUrl(url)
            }
            
            4 -> { // PriceQuote
                val priceQuote = arg as PriceQuote
                val binding = fragment.binding!!
                binding.sellButton.setText(priceQuote.sellPrice)
                binding.buyButton.setText(priceQuote.buyPrice)
            }
            
            5 -> { // String
                val positionUsdVolume = arg as String?
                fragment.binding!!.positionUsdVolumeTextView.setText(positionUsdVolume)
            }
            
            6 -> { // String
                val fullVolume = arg as String?
                fragment.binding!!.fullVolumeTextView.setText(fullVolume)
            }
            
            7 -> { // PositionPnl
                val pnl = arg as PositionPnl
                val binding = fragment.binding!!
                binding.positionChangeTextView.setText(pnl.positionPnl)
                // pnl.value is passed as a color int, so it is read as an ARGB value.
                binding.positionChangeTextView.setTextColor(pnl.value)
            }
            
            8 -> { // Pair
                val pairInfo = arg as Pair<*, *>
                val binding = fragment.binding!!
                val hint = fragment.getString(
                    R.string.bonus_button_ad,
                    pairInfo.first
                )
                // The two parts are joined with one space. For example, a formatted hint X and a
                // second value 00:30 give "X 00:30".
                val hintText = hint + " " + pairInfo.second
                binding.videoBonusButton.setText(hintText)
            }
            
            9 -> { // Boolean
                val enabled = arg as Boolean
                fragment.binding!!.videoBonusButton.setEnabled(enabled)
            }
            
            10 -> { // Boolean
                val show = arg as Boolean
                // A false value does nothing, and any listener that was already added stays in
                // place.
                if (show) {
                    fragment.binding!!.root.viewTreeObserver.addOnDrawListener(
                        fragment.drawListenerLazy.value as ViewTreeObserver.OnDrawListener
                    )
                }
            }
            
            11 -> { // View (Video Bonus Button)
                val isTournament = false
                val viewModel = fragment.tradingViewModel
                val symbolCode = viewModel.symbolCode
                val pairs = arrayOf(
                    Pair("isTournament", isTournament),
                    Pair("symbol", symbolCode)
                )
                val eventParams = mapOf(*pairs)
                viewModel.analyticsInteractor.trackEvent("assetTradingDidTapBonusAd", eventParams)
                // takeAd returns null when no ad is available, and the else branch handles that
                // case.
                val maybeAd = fragment.rewardedProvider.takeAd(RewardedPlacement.TRADING_REWARDED)
                if (maybeAd != null) {
                    // When the reward is earned, Launcher case 0 starts the view model's refresh
                    // coroutine.
                    val listener = TradingFragmentLauncher(fragment, 0)
                    // Grant the bonus once the ad has been watched
                    maybeAd.onRewardEarned = listener
                    maybeAd.show(fragment.requireActivity())
                } else {
                    // No ad available: tell the user it could not be loaded
                    val builder = AlertDialog.Builder(fragment.requireActivity())
                    builder.setTitle(fragment.getString(R.string.ad_error_loading_title))
                    builder.setMessage(fragment.getString(R.string.ad_error_loading_desc))
                    val listener = DialogClickListener(23)
                    DialogUtils.showWithButton(builder, "Ok", listener)
                }
            }
            
            12 -> { // View (Buy Button)
                fragment.symbolDetailsViewModel.onTradeTapped(true)
            }
            
            13 -> { // View (Sell Button)
                fragment.symbolDetailsViewModel.onTradeTapped(false)
            }
            
            else -> { // View (Go To Pro)
                // Any switchId above 13 lands here, and TradingFragment passes 14 for the pro
                // chart button. hasLoadedSymbol decides which LiveData is set to null.
                val viewModel = fragment.symbolDetailsViewModel
                if (viewModel.hasLoadedSymbol) {
                    viewModel.mutableSnackbar.value = null
                } else {
                    viewModel.mutableError.value = null
                }
            }
        }
    }
}
