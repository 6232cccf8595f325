package time

/**
 * A countdown in seconds in the given minutes/seconds format, e.g. 180 with "(%02d:%02d)" gives
 * "(03:00)".
 */
fun formatSeconds(seconds: Long, format: String): String = seconds.formatHourMinSec(format)
