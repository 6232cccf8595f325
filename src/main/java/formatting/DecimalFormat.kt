package formatting

import app.coin.CurrencyFormatter
import java.math.BigDecimal

/**
 * A price for an input field, with the digits of its scale and [symbol] when given.
 */
fun formatDecimal(value: BigDecimal, symbol: String?): String = CurrencyFormatter.formatWithScale(value, symbol)
