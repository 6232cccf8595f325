package formatting

import time.formatHourMinSec

/**
 * A countdown in seconds as minutes and seconds, e.g. 150 gives "02:30".
 */
fun Long.formatSeconds(): String = formatHourMinSec("%02d:%02d")
