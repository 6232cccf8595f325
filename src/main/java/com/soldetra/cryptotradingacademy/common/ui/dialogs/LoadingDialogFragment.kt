/*
 * Shows a full-screen dialog holding only a progress bar, which the user cannot dismiss, so only
 * code can close it.
 */
package com.soldetra.cryptotradingacademy.common.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import com.soldetra.cryptotradingacademy.R

class LoadingDialogFragment : DialogFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set on attach, before the dialog is created, so back press and outside taps do not
        // dismiss it.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException if the layout's root is not a ProgressBar.
        val view = requireActivity().layoutInflater.inflate(R.layout.dialog_loading, null, false) as ProgressBar
        return Dialog(requireContext(), R.style.DialogFullScreen).apply {
            setContentView(view)
        }
    }

}
