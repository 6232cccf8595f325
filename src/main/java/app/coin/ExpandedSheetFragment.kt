package app.coin

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet fragment that brings its [BottomSheetDialog] content to
 * [BottomSheetBehavior.STATE_EXPANDED] when its view is created.
 */
abstract class ExpandedSheetFragment : BottomSheetDialogFragment() {

    /**
     * Final so subclasses keep the dialog from the superclass, which onCreateView casts to
     * BottomSheetDialog.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val dialog = dialog
        val sheet = dialog as? BottomSheetDialog

        var behavior: BottomSheetBehavior<*>? = null
        if (sheet != null) {
            // Creates the behavior if the dialog content has not been set yet.
            behavior = sheet.behavior
        }
        // Only a BottomSheetDialog yields a behavior; any other dialog, or none, leaves behavior
        // null and the state unchanged.
        behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

}
