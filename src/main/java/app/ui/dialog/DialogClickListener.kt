package app.ui.dialog

import android.content.DialogInterface

/**
 * The button listener of the app's one-button message dialogs: a tap closes the dialog. kind
 * only tells the dialogs apart.
 */
class DialogClickListener(val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
