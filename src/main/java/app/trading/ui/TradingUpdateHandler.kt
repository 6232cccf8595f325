/*
 * Maps upstream results onto TradingViewModel state, and the constructor's kind decides how invoke
 * casts its argument. Kind 0 turns SymbolRates into a bid/ask PriceQuote. Kind 2 turns a list of
 * positions into price, position and order texts. Kind 1 and any other kind publish a Throwable as
 * the error. An argument of the wrong type for the kind throws ClassCastException.
 */
package app.trading.ui

import androidx.core.content.ContextCompat
import app.coin.CurrencyFormatter
import app.model2.PositionPnl
import app.model2.PriceQuote
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdPosition
import com.soldetra.cryptotradingacademy.feature.cfd.models.SymbolRates
import com.soldetra.cryptotradingacademy.feature.trading.fragments.trading.TradingViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.jvm.internal.Lambda
import one.cryptoguru.cryptotradingacademy.R

class TradingUpdateHandler(private val model: TradingViewModel, private val kind: Int) : Lambda<Unit>(1), Function1<Any, Unit> {
  override fun invoke(p1: Any) {
    when (kind) {
      0 -> {
        val rates = p1 as SymbolRates
        model.chartStateSource.value = PriceQuote(CurrencyFormatter.formatFiatAmount(rates.bidRate.price), CurrencyFormatter.formatFiatAmount(rates.askRate.price))
      }

      1 -> {
        model.errorState.value = p1 as Throwable
      }

      2 -> {
        // Only the first position is shown. An empty list or a null first entry leaves all three
        // states unchanged.
        val position = (p1 as List<*>).firstOrNull() as CfdPosition?
        if (position != null) {
          model.priceState.value = CurrencyFormatter.formatFiatAmount(position.volumeUsd)
          val intSize = position.size.toInt()
          val size = arrayOf<Any>(if (position.direction == "SHORT") position.size * -1 else position.size.toInt())
          val quantityText = model.resourcesProvider.resources.getQuantityString(R.plurals.trading_position_lots, intSize, *size)
          val coinVolume = if (position.direction.equals("SHORT")) position.volume.negate() else position.volume
          val coinText = CurrencyFormatter.formatCoinAmount(coinVolume, position.symbolCode.substringBefore("/"))
          model.positionState.value = quantityText + " • " + coinText + " • "
          // ROI is pnl as a percent of volumeUsd and keeps pnl's scale: pnl 5.00 on volumeUsd 200
          // gives 500.00/200 = 2.50. A zero or negative volume gives zero instead of dividing.
          val realROI = if (position.volumeUsd > BigDecimal.ZERO) position.pnl.times(BigDecimal.valueOf(100L)).divide(
            position.volumeUsd,
            RoundingMode.HALF_EVEN
          ) else BigDecimal.ZERO
          val roiText = CurrencyFormatter.formatPercent(realROI)
          val pnlText = CurrencyFormatter.formatFiatAmount(position.pnl)
          // A pnl of exactly zero is coloured red, since only a strictly positive pnl gets green.
          val color = ContextCompat.getColor(
            model.resourcesProvider.context,
            if (position.pnl > BigDecimal.ZERO) R.color.positive_green else R.color.negative_red
          )
          model.orderState.value = PositionPnl("$roiText ($pnlText)", color)
        }
      }

      else -> {
        model.errorState.value = p1 as Throwable
      }
    }
  }
}
