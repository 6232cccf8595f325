package app.trade

import app.model2.OrderSide
import java.math.BigDecimal

/**
 * A Buy or Sell tap on the symbol screen: opens the deal dialog for [symbol] on [side].
 * [isFirstTrade] asks the dialog to show its tutorial.
 */
data class TradeEvent(
    val side: OrderSide,
    val symbol: String,
    val lotSize: BigDecimal,
    val isFirstTrade: Boolean,
)
