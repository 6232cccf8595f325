package app.bundles

import android.os.Bundle

/**
 * The string argument stored under key, or an empty text when it is absent.
 */
fun Bundle?.stringArgument(key: String): String = this?.getString(key).orEmpty()
