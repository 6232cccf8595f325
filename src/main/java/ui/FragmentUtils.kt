package ui

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * Shows [message] in a small alert over the activity, closed with its OK button.
 */
fun Activity.showMessage(message: String) {
    AlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
