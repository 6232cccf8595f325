/*
 * TourneyTradingLambda acts as the Function1 behind the fragment's observers and click listeners,
 * dispatching on the integer mode it was built with. invoke casts the argument to the type its
 * handler expects, so pairing a mode with the wrong source throws ClassCastException. Handlers
 * read the binding and view models through the fragment reference. The bonus click logs an event
 * and then either shows a rewarded ad, whose reward triggers refreshCoroutine, or shows an error
 * dialog.
 */
package tourney.trading

import android.view.View
import androidx.appcompat.app.AlertDialog
import ads.reward.RewardedPlacement
import app.model2.PositionPnl
import app.model2.PriceQuote
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ui.dialog.DialogUtils
import one.cryptoguru.cryptotradingacademy.R

// Observers and click handlers of TourneyTradingFragment, selected by mode.
internal class TourneyTradingLambda (
    private val use: TourneyTradingFragment,
    private val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Modes 0 to 11 each map to one handler; 12 and any other value fall through to
        // onProChartClick.
        when (mode) {
            0 -> showRewardDialog(p1 as String)
            1 -> loadChartUrl(p1 as String)
            2 -> showPriceQuote(p1 as PriceQuote)
            3 -> showPositionUsdVolume(p1 as String)
            4 -> showFullVolume(p1 as String)
            5 -> showPositionPnl(p1 as PositionPnl)
            6 -> showBonusButtonText(p1 as Pair<*, *>)
            7 -> setBonusEnabled(p1 as Boolean)
            8 -> setProChartVisible(p1 as Boolean)
            9 -> onBonusClick(p1 as View)
            10 -> onBuyClick(p1 as View)
            11 -> onSellClick(p1 as View)
            else -> onProChartClick(p1 as View)
        }
    }

    private fun onProChartClick(it: View) {
        // Only one refresh signal is emitted, chosen by isPro; the null value serves only as a
        // trigger for observers.
        if (use.symbolDetailsViewModel.isPro) {
            use.symbolDetailsViewModel.mutableOrderRefresh.value = null
        } else {
            use.symbolDetailsViewModel.mutableChartRefresh.value = null
        }
    }

    private fun onBuyClick(it: View) {
        use.symbolDetailsViewModel.placeTrade(isBuy = true)
    }

    private fun onSellClick(it: View) {
        use.symbolDetailsViewModel.placeTrade(isBuy = false)
    }

    private fun onBonusClick(it: View) {
            val pairs =
                arrayOf(
                    Pair("isTournament", true),
                    Pair("symbol", use.tradingViewModel.symbolCode),
                )
            val params = mapOf(*pairs)
            use.tradingViewModel.analyticsInteractor.logEvent("assetTradingDidTapBonusAd", params)
            // takeAd returns null when no ad is ready, which leads to the error dialog below.
            val ad = use.rewardedProvider.takeAd(RewardedPlacement.TOURNAMENT_TRADING_REWARDED)
            if (ad != null) {
                // The reward callback runs refreshCoroutine in viewModelScope with
                // exceptionHandler, so the claim is tied to the view model rather than to the
                // fragment's view.
                ad.onRewardEarned = { use.tradingViewModel.run { viewModelScope.launch(exceptionHandler) { refreshCoroutine() } } }
                ad.show(use.requireActivity())
            } else {
                val builder = AlertDialog.Builder(use.requireActivity()).apply {
                    setTitle(use.getString(R.string.ad_error_loading_title))
                    setMessage(use.getString(R.string.ad_error_loading_desc))
                }
                DialogUtils.showWithButton(
                    builder,
                    "Ok",
                    { _, _ -> },
                )
            }
    }

    private fun loadChartUrl(state: String) {
        // Depends on the view existing; invoked after onDestroyView, the !! throws.
        use.binding!!.chartWebView.loadUrl(state)
    }

    private fun showRewardDialog(state: String) {
        // When the fragment is detached, activity is null and no dialog is shown.
        use.activity?.let { activity ->
            val builder = AlertDialog.Builder(activity).apply {
                setTitle(use.getString(R.string.bonusForAd_reward_title))
                // The received string is passed as the format argument of the reward description.
                setMessage(use.getString(R.string.bonusForAd_reward_desc, state))
            }
            DialogUtils.showWithButton(
                builder,
                "Ok",
                { _, _ -> },
            )
        }
    }

    private fun setBonusEnabled(enabled: Boolean) {
        enabled.apply {
            use.binding!!.videoBonusButton.isEnabled = this
        }
    }

    private fun showBonusButtonText(env: Pair<*, *>) {
        // The pair's first value fills the format argument and the second is appended after a
        // space; with first 5 and second "00:30", the text is the formatted resource followed by "
        // 00:30".
        use.binding!!.videoBonusButton.text =
            StringBuilder(use.getString(R.string.bonus_button_ad, env.first))
                .append(" ")
                .append(env.second)
                .toString()
    }

    private fun setProChartVisible(hasFutureChart: Boolean) {
        use.binding!!.goToProChartButton.visibility = if (hasFutureChart) View.VISIBLE else View.GONE
    }

    private fun showFullVolume(position: String) {
        use.binding!!.fullVolumeTextView.text = position
    }

    private fun showPositionPnl(pnl: PositionPnl) {
        use.binding!!.positionChangeTextView.text = pnl.positionPnl
        // PositionPnl.value holds a resolved color int, which is applied directly.
        use.binding!!.positionChangeTextView.setTextColor(pnl.value)
    }

    private fun showPositionUsdVolume(s: String) {
        use.binding!!.positionUsdVolumeTextView.text = s
    }

    private fun showPriceQuote(s: PriceQuote) {
        // The sell button shows the sell price and the buy button shows the buy price.
        use.binding!!.sellButton.text = s.sellPrice
        use.binding!!.buyButton.text = s.buyPrice
    }
}
