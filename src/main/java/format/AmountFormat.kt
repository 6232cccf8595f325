package format

import app.coin.CurrencyFormatter
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The amount as a fiat (dollar) amount, e.g. 1234.5 gives "$1,234.50".
 */
fun BigDecimal.formatFiatAmount(): String = CurrencyFormatter.formatFiatAmount(this)

/**
 * The amount as a dollar amount (the statistics' volumes and results).
 */
fun BigDecimal.usdFormat(): String = CurrencyFormatter.formatUsdAmount(this)

/**
 * A percentage with up to two decimals, e.g. 42.5 gives "42.5%".
 */
fun BigDecimal.percentFormat(): String = setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "%"
