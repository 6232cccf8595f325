package app.coin

import java.math.BigDecimal

/**
 * Kotlin form of CurrencyFormatter.formatUsdAmount: "$1,234.5", "-$1,234.5".
 */
fun formatUsdAmount(amount: BigDecimal): String = CurrencyFormatter.formatUsdAmount(amount)
