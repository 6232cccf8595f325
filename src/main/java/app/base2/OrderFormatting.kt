package app.base2

import app.coin.CurrencyFormatter
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale

// Text of the order details sheet, formatted like the order rows of the orders list.

fun Long.formatDate(): String = SimpleDateFormat("d MMMM HH:mm", Locale.getDefault()).format(this)

fun BigDecimal.formatWithScale(unit: String): String = CurrencyFormatter.formatWithScale(this, unit)

fun BigDecimal.formatFiatAmount(): String = CurrencyFormatter.formatFiatAmount(this)
