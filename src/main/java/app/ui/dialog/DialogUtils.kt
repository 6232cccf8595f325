package app.ui.dialog

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * Shared last step of the app's message dialogs: one positive button, then the dialog is shown.
 * The other names are the ones the dialog code calls it by.
 */
object DialogUtils {

    @JvmStatic
    fun showPositiveButton(builder: AlertDialog.Builder, text: CharSequence, listener: DialogInterface.OnClickListener): AlertDialog {
        builder.setPositiveButton(text, listener)
        return builder.show()
    }

    @JvmStatic
    fun showWithPositiveButton(builder: AlertDialog.Builder, text: CharSequence, listener: DialogInterface.OnClickListener): AlertDialog =
        showPositiveButton(builder, text, listener)

    @JvmStatic
    fun showWithButton(builder: AlertDialog.Builder, text: CharSequence, listener: DialogInterface.OnClickListener): AlertDialog =
        showPositiveButton(builder, text, listener)

    @JvmStatic
    fun setPositiveButton(builder: AlertDialog.Builder, text: CharSequence, listener: DialogInterface.OnClickListener): AlertDialog =
        showPositiveButton(builder, text, listener)
}
