/*
 * TourneyTradingStateLambda turns symbol rates, position lists and errors into formatted values
 * for TourneyTradingViewModel's mutable LiveData, which the fragment then displays. Position
 * handling derives signed lot and coin amounts, a percentage of PnL over USD volume and a color
 * picked from the sign of the PnL.
 */
package tourney.trading

import androidx.core.content.ContextCompat
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdPosition
import com.soldetra.cryptotradingacademy.feature.cfd.models.SymbolRates
import com.soldetra.cryptotradingacademy.feature.tourney.fragments.trading.TourneyTradingViewModel
import app.coin.CurrencyFormatter
import app.model2.PositionPnl
import app.model2.PriceQuote
import one.cryptoguru.cryptotradingacademy.R
import java.math.BigDecimal
import java.math.RoundingMode

// Observers of TourneyTradingViewModel's data sources, selected by mode.
internal class TourneyTradingStateLambda (
    private val use: TourneyTradingViewModel,
    private val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Any mode other than 0 and 2, including 1, is handled as an error observer and casts its
        // argument to Throwable.
        when (mode) {
            0 -> showSymbolRates(p1 as SymbolRates)
            2 -> showPosition(p1 as List<CfdPosition>)
            else -> showError(p1 as Throwable)
        }
    }

    private fun showPosition(positionList: List<CfdPosition>) {
        // Only the first position is shown; an empty list leaves every position LiveData
        // unchanged.
        val position = positionList.firstOrNull()
        if (position != null) {
            use.mutablePositionVolume.value = CurrencyFormatter.formatFiatAmount(position.volumeUsd)
            // SHORT positions format as negative lots; for example, size 3 gives -3.
            val positionSize = if (position.direction == "SHORT") {
                (position.size * -1).toLong()
            } else {
                position.size.toInt()
            }
            // The plural form is chosen from the unsigned size, while the signed value fills the
            // text, so a SHORT size of 3 uses the plural for 3 and prints -3.
            val lotsText = use.tradingInteractor.resources.getQuantityString(
                R.plurals.trading_position_lots,
                position.size.toInt(),
                positionSize,
            )
            // SHORT volume is negated so the coin amount is shown with a minus sign.
            val formattedVolume = if (position.direction == "SHORT") {
                position.volume.multiply(BigDecimal.valueOf(-1))
            } else {
                position.volume
            }
            val coinAmount = CurrencyFormatter.formatCoinAmount(
                formattedVolume,
                position.symbolCode.substringBefore("/"),
            )
            use.mutablePositionDetails.value = "$lotsText • $coinAmount • "
            val percentageValue =
                if (position.volumeUsd > BigDecimal.ZERO) {
                    // divide keeps the scale of the dividend and rounds HALF_EVEN; for example,
                    // pnl 12.50 × 100 = 1250.00, divided by 500 gives 2.50. A zero or negative
                    // volumeUsd yields 0, which avoids dividing by zero.
                    position.pnl.multiply(BigDecimal.valueOf(100)).divide(position.volumeUsd, RoundingMode.HALF_EVEN)
                } else {
                    BigDecimal.ZERO
                }
            val formattedPercentage = CurrencyFormatter.formatPercent(percentageValue)
            val pnlFormattedString = CurrencyFormatter.formatFiatAmount(position.pnl)

            use.mutablePositionPnl.setValue(
                PositionPnl(
                    "$formattedPercentage ($pnlFormattedString)",

                        ContextCompat.getColor(
                            use.tradingInteractor.context,
                            if (position.pnl > BigDecimal.ZERO) {
                                // Green only when pnl > 0; zero PnL is shown in red.
                                R.color.positive_green
                            } else {
                                R.color.negative_red
                            },
                        ),
                ),
            )
        }
    }

    private fun showError(error: Throwable) {
        use.mutableError.value = error
    }

    private fun showSymbolRates(it: SymbolRates) {
        // The bid price becomes the sell quote and the ask price the buy quote.
        use.mutablePriceQuote.setValue(
            PriceQuote(
                CurrencyFormatter.formatFiatAmount(it.bidRate.price),
                CurrencyFormatter.formatFiatAmount(it.askRate.price),
            ),
        )
    }
}
