package dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Epoch milliseconds as day, month name, year and 24-hour time in the default locale and time
 * zone, e.g. "5 March 2024, 14:07".
 */
fun Long.formatDate(): String = SimpleDateFormat("d MMMM yyyy, HH:mm", Locale.getDefault()).format(Date(this))
