/*
 * Supplies ViewModel creation extras by reading the fragment's host activity defaults, as a
 * zero-argument function that can be called later.
 */
package app.hilt

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentExtrasProvider(
    val fragment: Fragment,
    val index: Int
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Each index, including ones outside 0 to 4, returns the same activity extras;
        // requireActivity throws if the fragment is detached.
        return when (index) {
            0 -> fragment.requireActivity().defaultViewModelCreationExtras
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelCreationExtras
            3 -> fragment.requireActivity().defaultViewModelCreationExtras
            4 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
