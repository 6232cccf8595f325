package timeformat

import time.formatHourMinSec

/**
 * A countdown of [seconds] as minutes and seconds, e.g. 150 with "(%02d:%02d)" gives "(02:30)".
 */
fun formatTime(seconds: Long, format: String): String = seconds.formatHourMinSec(format)
