package ui

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Showing dialogs once.
 */
object FragmentUtils {

    /**
     * Shows the dialog the factory builds under tag, unless one is already added under that tag
     * (a quick double tap must not stack two).
     */
    @JvmStatic
    fun showIfNotAdded(fragmentManager: FragmentManager, tag: String, factory: () -> Fragment) {
        if (fragmentManager.findFragmentByTag(tag) == null) {
            (factory() as DialogFragment).show(fragmentManager, tag)
            fragmentManager.executePendingTransactions()
        }
    }
}
