package time

/**
 * A countdown in seconds as minutes and seconds, e.g. 150 with "(%02d:%02d)" gives "(02:30)".
 */
fun Long.formatHourMinSec(format: String): String = String.format(format, this / 60, this % 60)
