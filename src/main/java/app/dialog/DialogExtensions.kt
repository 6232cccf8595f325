package app.dialog

import androidx.appcompat.app.AlertDialog
import app.ui.dialog.DialogUtils

/**
 * Shows the dialog with one positive button of the given text; onClick runs when it is pressed.
 */
fun AlertDialog.Builder.showWithButton(text: CharSequence, onClick: () -> Unit): AlertDialog =
    DialogUtils.showWithButton(this, text) { _, _ -> onClick() }
