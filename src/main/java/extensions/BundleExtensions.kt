package extensions

import android.os.Bundle

/**
 * Receiver form of getStringArgument(arguments, key): a missing bundle or key gives null.
 */
fun Bundle?.getStringArgument(key: String): String? = this?.getString(key)
