package fragments

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Shows the dialog the factory builds under [tag], unless a fragment with that tag is already
 * there (a second tap does not stack a second dialog).
 */
fun showOnce(fragmentManager: FragmentManager, tag: String, factory: () -> Fragment) {
    if (fragmentManager.findFragmentByTag(tag) == null) {
        (factory() as DialogFragment).show(fragmentManager, tag)
    }
}
