package app.common

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * A plain message dialog with an OK button.
 */
fun Context.alert(message: String) {
    AlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
