package utils

import android.app.Activity
import time.formatHourMinSec

/**
 * A large (tablet-sized) screen: there the banner is hosted in a fragment instead of a view.
 */
val Activity.isLargeLayout: Boolean get() = util.isTablet(this)

/**
 * A cooldown left in milliseconds as minutes and seconds in the given format, rounded up to the
 * next whole second, e.g. 150,000 with "(%02d:%02d)" gives "(02:30)".
 */
fun formatCoolDownMillis(leftTimeMillis: Long, format: String): String =
    ((leftTimeMillis + 999L) / 1000L).formatHourMinSec(format)
