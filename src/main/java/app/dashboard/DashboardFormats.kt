package app.dashboard

import android.widget.TextView
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * The badge text of an unread count: the number, or "99+" above 99.
 */
fun formatUnreadCount(count: Int): String = if (count > 99) "99+" else count.toString()

/**
 * A number in [value] (a Number or a text such as "$7,000.5") with [fractionalDigits] decimals
 * and grouped thousands, after the text's leading currency sign ("$7,000.50"); any other value as
 * its text.
 */
private fun coinCountText(value: Any?, fractionalDigits: Int): String {
    val number = when (value) {
        is Number -> BigDecimal(value.toString())
        is String -> value.filter { it.isDigit() || it == '.' || it == '-' }.toBigDecimalOrNull()
        else -> null
    } ?: return value?.toString() ?: ""
    val format = DecimalFormat("#,##0").apply {
        minimumFractionDigits = fractionalDigits
        maximumFractionDigits = fractionalDigits
    }
    val sign = (value as? String)?.takeWhile { !it.isDigit() && it != '-' }.orEmpty()
    return sign + format.format(number.setScale(fractionalDigits, RoundingMode.DOWN))
}

fun setCoinCountToTextOnViewUpdate(view: TextView?, value: Any?, fractionalDigits: Int) {
    view?.text = coinCountText(value, fractionalDigits)
}

@JvmName("setCoinCountText")
fun TextView.setCoinCountToTextOnViewUpdate(value: Any?, fractionalDigits: Int) {
    text = coinCountText(value, fractionalDigits)
}

/**
 * A number text with grouped thousands and two decimals ("7000.5" -> "7,000.50"); other text as is.
 */
fun String?.stringHumanReadableFormat(): String {
    val number = this?.toBigDecimalOrNull() ?: return this ?: ""
    return DecimalFormat("#,##0.00").format(number)
}
