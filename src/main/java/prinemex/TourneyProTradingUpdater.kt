/*
 * Applies one kind of value per instance to the tournament trading screen, and the case number set
 * at construction chooses the cast and the target. Cases 1, 2, 4 and 5 share showText, and case 7
 * and every number outside 0 to 6 share onSwitchClicked.
 */
package prinemex

import android.view.View
import app.model2.PositionPnl
import app.model2.PriceQuote
import app.trading.LotSizeInfo
import com.soldetra.cryptotradingacademy.feature.tourney.trading.pro.TourneyProTradingActivity
import kotlin.jvm.internal.Lambda

class TourneyProTradingUpdater(
    private val activity: TourneyProTradingActivity,
    private val caseIndex: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (caseIndex) {
            0 -> {
                val lotSizeInfo = p0 as LotSizeInfo
                activity.lifecycleHelper.handle(activity, lotSizeInfo)
            }

            1 -> showText(p0 as String?)
            2 -> showText(p0 as String?)
            3 -> {
                val priceQuote = p0 as PriceQuote
                activity.binding.sellPriceText.text = priceQuote.sellPrice
                activity.binding.buyPriceText.text = priceQuote.buyPrice
            }

            4 -> showText(p0 as String?)
            5 -> showText(p0 as String?)
            6 -> {
                val it = p0 as PositionPnl
                activity.binding.pnlText.text = it.positionPnl
                activity.binding.pnlText.setTextColor(it.value)
            }

            7 -> onSwitchClicked(p0 as View)
            else -> onSwitchClicked(p0 as View)
        }
    }

    /**
     * Case 7 calls placeOrder(true), and any other number routed here calls placeOrder(false).
     */
    private fun onSwitchClicked(button: View) {
        when (caseIndex) {
            7 -> {
                activity.viewModel.placeOrder(true)
            }

            else -> {
                activity.viewModel.placeOrder(false)
            }
        }
    }

    /**
     * Case 1 sets the toolbar title, and case 2 hands the string to the web view as a URL to load.
     * The else branch serves case 5 and fills the second info text.
     */
    private fun showText(text: String?) {
        when (caseIndex) {
            1 -> {
                activity.binding.toolbar.title = text
            }

            2 -> {
                activity.binding.webView.loadUrl(text)
            }

            4 -> {
                activity.binding.firstInfoText.text = text
            }

            else -> {
                activity.binding.secondInfoText.text = text
            }
        }
    }
}
