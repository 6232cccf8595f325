package formatting

import app.coin.CurrencyFormatter
import java.math.BigDecimal

/**
 * The amount in US dollars as the screens show it, e.g. 1234.5 gives "$1,234.50".
 */
fun BigDecimal.formatUsdAmount(): String = CurrencyFormatter.formatUsdAmount(this)
