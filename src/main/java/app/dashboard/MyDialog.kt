package app.dashboard

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import one.cryptoguru.cryptotradingacademy.R

/**
 * The dashboard's one-time warning that the academy trades with virtual money.
 */
object MyDialog {

    fun showWarringDialog(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.dashboard_warning_title)
            .setMessage(R.string.dashboard_warning_message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
