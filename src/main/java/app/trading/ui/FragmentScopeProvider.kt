/*
 * Returns an object for view model lookup, chosen by switchId: ids 0 and 3 give the activity's
 * default factory, 2 gives the activity's view model store, and any other id gives the fragment
 * itself.
 */
package app.trading.ui

import androidx.fragment.app.Fragment

// Supplies the owner, store or factory used by the fragment's view model delegates.
class FragmentScopeProvider(
    private val fragment: Fragment,
    private val switchId: Int
) : Function0<Any?> {

    override operator fun invoke(): Any? {
        when (switchId) {
            0 -> {
                return when (switchId) {
                    0 -> fragment.requireActivity().defaultViewModelProviderFactory
                    else -> fragment.requireActivity().defaultViewModelProviderFactory
                }
            }

            2 -> {
                return fragment.requireActivity().viewModelStore
            }

            3 -> {
                return when (switchId) {
                    0 -> fragment.requireActivity().defaultViewModelProviderFactory
                    else -> fragment.requireActivity().defaultViewModelProviderFactory
                }
            }

            else -> {
                // TradingFragment passes id 1, which lands here, so its TradingViewModel lives in
                // the fragment's own store.
                return fragment
            }
        }
    }
}
