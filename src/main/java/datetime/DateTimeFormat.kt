package datetime

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * An order's date and time ("d MMMM HH:mm"), as the order rows show it.
 */
fun formatDateTime(millis: Long): String = SimpleDateFormat("d MMMM HH:mm", Locale.getDefault()).format(millis)
