package errors

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import com.soldetra.cryptotradingacademy.R
import com.soldetra.cryptotradingacademy.feature.network.RestException

/**
 * Shows the error's message (the generic text when it has none) over the screen of [context].
 * A rejected session (HTTP 401) also offers to log out through [onLogout].
 */
fun showErrorDialog(context: Context, throwable: Throwable, fragmentManager: FragmentManager, onLogout: () -> Unit) {
    val builder = AlertDialog.Builder(context)
        .setTitle(R.string.error_title)
        .setMessage(throwable.message ?: context.getString(R.string.error_unknown))
        .setPositiveButton(android.R.string.ok, null)
    if (throwable is RestException && throwable.status == 401) {
        builder.setNegativeButton(R.string.error_logout) { _, _ -> onLogout() }
    }
    if (!fragmentManager.isStateSaved) {
        builder.show()
    }
}
