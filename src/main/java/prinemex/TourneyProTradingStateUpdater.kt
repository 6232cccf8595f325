/*
 * Pushes values into the tournament trading view model's observable state, and the case number
 * chosen at construction decides how each value is cast. Case 0 records the symbol state, and case
 * 2 formats bid and ask prices into a PriceQuote. Case 4 turns a position list into volume,
 * summary and profit texts. Cases 1, 3 and every other number pass a Throwable to the shared error
 * state.
 */
package prinemex

import app.coin.CurrencyFormatter
import app.model2.PositionPnl
import app.model2.PriceQuote
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdPosition
import com.soldetra.cryptotradingacademy.feature.cfd.models.SymbolRates
import com.soldetra.cryptotradingacademy.feature.cfd.models.SymbolState
import com.soldetra.cryptotradingacademy.feature.tourney.trading.pro.TourneyProTradingViewModel
import z.d_2
import ok.m_2
import sh.p_2
import java.math.BigDecimal
import java.math.RoundingMode
import one.cryptoguru.cryptotradingacademy.R
import kotlin.jvm.internal.Lambda

class TourneyProTradingStateUpdater(
    private val model: TourneyProTradingViewModel,
    private val caseIndex: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (caseIndex) {
            0 -> {
                val symbolState = p0 as SymbolState
                this.model.symbolState = symbolState
                this.model.mutableSymbolInfo.k(m_2.C1(symbolState.description, "/"))
            }

            1 -> showError(p0 as Throwable?)
            2 -> {
                val symbolRates = p0 as SymbolRates
                val ordersState = this.model.mutableOrdersState
                ordersState.k(
                    PriceQuote(
                        CurrencyFormatter.formatFiatAmount(symbolRates.bidRate.price),
                        CurrencyFormatter.formatFiatAmount(symbolRates.askRate.price)
                    )
                )
            }

            3 -> showError(p0 as Throwable?)
            4 -> {
                val positions = p0 as List<*>
                // When this yields null, the whole block is skipped and none of the position
                // states receive a new value.
                val position = p_2.j4(positions) as CfdPosition?
                if (position != null) {
                    this.model.positionVolume.k(CurrencyFormatter.formatFiatAmount(position.volumeUsd))
                    // lots is the truncated size and chooses the plural form, while lotsValue is
                    // what gets printed. For size 3 on a SHORT position, the form is chosen for 3
                    // but the text shows -3, so long and short positions pick the same form.
                    val lots = position.size.toInt()
                    // Short positions show a negative lot count and volume
                    val lotsValue: Any = if (position.direction == "SHORT") {
                        position.size * -1
                    } else {
                        position.size.toInt()
                    }
                    val resourceProvider = this.model.resourceProvider
                    val quantityString = resourceProvider.resources.getQuantityString(
                        R.plurals.trading_position_lots,
                        lots,
                        lotsValue
                    )
                    // The volume is negated for SHORT in the same way, so 0.5 becomes -0.5 before
                    // formatting.
                    val volume = if (position.direction == "SHORT") {
                        position.volume.multiply(BigDecimal.valueOf(-1L))
                    } else {
                        position.volume
                    }
                    val volumeText = CurrencyFormatter.formatAmount(volume, m_2.C1(position.symbolCode, "/"))
                    this.model.positionSummary.k("$quantityString \u2022 $volumeText \u2022 ")
                    // Profit as a percentage of the position's USD volume
                    val percent = if (position.volumeUsd.compareTo(BigDecimal.ZERO) > 0) {
                        position.pnl.multiply(BigDecimal.valueOf(100L))
                            .divide(position.volumeUsd, RoundingMode.HALF_EVEN)
                    } else {
                        BigDecimal.ZERO
                    }
                    val percentText = CurrencyFormatter.formatPercent(percent)
                    val pnlState = this.model.positionPnl
                    val pnlText = "$percentText (${CurrencyFormatter.formatFiatAmount(position.pnl)})"
                    // compareTo ignores scale, so 0.00 and 0 compare equal. Only a strictly
                    // positive pnl gets green; zero and losses both get red.
                    val colorRes = if (position.pnl.compareTo(BigDecimal.ZERO) > 0) {
                        R.color.positive_green
                    } else {
                        R.color.negative_red
                    }
                    val color = d_2.a(resourceProvider.context, colorRes)
                    pnlState.k(PositionPnl(pnlText, color))
                }
            }

            else -> showError(p0 as Throwable?)
        }
    }

    /**
     * All three branches push to the same model.error, so the case number makes no difference
     * here.
     */
    private fun showError(error: Throwable?) {
        when (caseIndex) {
            1 -> {
                this.model.error.k(error)
            }

            3 -> {
                this.model.error.k(error)
            }

            else -> {
                this.model.error.k(error)
            }
        }
    }
}
