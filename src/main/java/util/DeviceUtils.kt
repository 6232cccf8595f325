package util

import android.content.Context

/**
 * A tablet-sized screen (smallest width 600dp or more): the trading page shows the large banner
 * there.
 */
fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
