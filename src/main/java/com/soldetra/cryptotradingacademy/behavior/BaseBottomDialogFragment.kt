/*
 * Base for bottom-sheet dialogs that opens the sheet fully expanded, asks for light status-bar
 * appearance on its window, and applies insets to the created view. Subclasses can also show or
 * hide the host activity's loader when the host is a BaseActivity.
 */
package com.soldetra.cryptotradingacademy.behavior

import com.google.android.material.bottomsheet.BottomSheetDialog as BehaviorDialog
import androidx.core.view.WindowInsetsControllerCompat
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soldetra.cryptotradingacademy.android.BaseActivity
import insets.InsetsApplier as ViewUtils

abstract class BaseBottomDialogFragment : BottomSheetDialogFragment() {

    /**
     * Shows the host's loader only when the activity is a BaseActivity; with any other host, or
     * when detached, the as? cast yields null and nothing happens.
     */
    fun dismissFromActivity() {
        (activity as? BaseActivity)?.showLoader()
    }

    /**
     * Hides the same loader and returns null when the host is not a BaseActivity.
     */
    fun callActivityUpdate() = (activity as? BaseActivity)?.hideLoader()

    /**
     * Final so subclasses keep this window setup; light status bars means dark status-bar icons,
     * and it is set only when the dialog has a window.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.let {
                val controller = WindowInsetsControllerCompat(it, it.decorView)
                controller.isAppearanceLightStatusBars = true
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog.let {
            if (it is BehaviorDialog) {
                if (it.behavior == null) {
                    it.behavior
                }
                // Set before the view is built so the sheet opens expanded; a dialog that is not a
                // BottomSheetDialog is left as it is.
                it.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getView()?.let { ViewUtils.applyInsets(it, 7, false) }
    }

}
