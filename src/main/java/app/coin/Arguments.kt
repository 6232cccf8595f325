package app.coin

import android.os.Bundle
import android.os.Parcelable

/**
 * A missing bundle or key gives null.
 */
fun Bundle?.getStringArg(key: String): String? = this?.getString(key)

@Suppress("DEPRECATION")
fun Bundle?.getParcelableCompat(key: String): Parcelable? = this?.getParcelable(key)
