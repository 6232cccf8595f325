package extensions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.core.os.BundleCompat
import app.storage.Utils2
import insets.applyInsets

// Click helpers: all of them set the one-click-per-second listener of Utils2.setClickHandler.

fun setClickHandler(action: (View) -> Any?, view: View) = Utils2.setClickHandler(action, view)

fun View.setClickHandler(action: (View) -> Any?) = Utils2.setClickHandler(action, this)

fun View.setOnClick(action: (View) -> Any?) = Utils2.setClickHandler(action, this)

fun View.onClick(action: (View) -> Any?) = Utils2.setClickHandler(action, this)

fun View.setSafeOnClickListener(action: (View) -> Any?) = Utils2.setClickHandler(action, this)

fun setSafeClickListener(action: (View) -> Any?, view: View) = Utils2.setClickHandler(action, view)

fun setThrottledClickListener(action: (View) -> Any?, view: View) = Utils2.setClickHandler(action, view)

/**
 * Pads the view by the system bars (see [applyInsets]).
 */
fun View.applyEdgeToEdge(sides: Int, consume: Boolean) = applyInsets(sides, consume)

fun Intent?.requireStringExtra(key: String): String = Utils2.requireStringExtra(this, key)

fun Context.showToast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

fun String.showAsToast(context: Context) = context.showToast(this)

/**
 * A missing bundle or key gives null.
 */
fun Bundle?.getStringArg(key: String): String? = this?.getString(key)

fun getStringArgument(arguments: Bundle?, key: String): String? = arguments?.getString(key)

/**
 * A required argument: a missing bundle or key throws.
 */
inline fun <reified T : Parcelable> Bundle?.getParcelableCompat(key: String): T =
    requireNotNull(this?.let { BundleCompat.getParcelable(it, key, T::class.java) }) { "Missing argument $key" }
