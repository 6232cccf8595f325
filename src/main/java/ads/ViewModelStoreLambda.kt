/*
 * Provides a no-argument function that returns the ViewModelStore of an owner held behind a Lazy.
 * The case id does not change the result. Reading the lazy value creates the owner on the first
 * call, and later calls reuse that same owner. The cast throws if the lazy holds something that is
 * not a ViewModelStoreOwner.
 */
package ads

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The viewModel field is typed as Lazy of anything. The store-owner type is checked only when
 * invoke runs, not when the object is built.
 */
class ViewModelStoreLambda(
    val viewModel: Lazy<*>,
    val caseId: Int,
) : Function0<ViewModelStore> {
    // Every case resolves the store of the lazily created owner.
    override operator fun invoke(): ViewModelStore =
        when (caseId) {
            // With the standard Lazy, calling value here is what triggers creation, so the owner
            // is built when its store is first asked for.
            0 -> (viewModel.value as ViewModelStoreOwner).viewModelStore
            1 -> (viewModel.value as ViewModelStoreOwner).viewModelStore
            2 -> (viewModel.value as ViewModelStoreOwner).viewModelStore
            3 -> (viewModel.value as ViewModelStoreOwner).viewModelStore
            4 -> (viewModel.value as ViewModelStoreOwner).viewModelStore
            5 -> (viewModel.value as ViewModelStoreOwner).viewModelStore
            6 -> (viewModel.value as ViewModelStoreOwner).viewModelStore
            7 -> (viewModel.value as ViewModelStoreOwner).viewModelStore
            8 -> (viewModel.value as ViewModelStoreOwner).viewModelStore
            9 -> (viewModel.value as ViewModelStoreOwner).viewModelStore
            10 -> (viewModel.value as ViewModelStoreOwner).viewModelStore
            11 -> (viewModel.value as ViewModelStoreOwner).viewModelStore
            12 -> (viewModel.value as ViewModelStoreOwner).viewModelStore
            13 -> (viewModel.value as ViewModelStoreOwner).viewModelStore
            14 -> (viewModel.value as ViewModelStoreOwner).viewModelStore
            15 -> (viewModel.value as ViewModelStoreOwner).viewModelStore
            16 -> (viewModel.value as ViewModelStoreOwner).viewModelStore
            17 -> (viewModel.value as ViewModelStoreOwner).viewModelStore
            18 -> (viewModel.value as ViewModelStoreOwner).viewModelStore
            19 -> (viewModel.value as ViewModelStoreOwner).viewModelStore
            20 -> (viewModel.value as ViewModelStoreOwner).viewModelStore
            21 -> (viewModel.value as ViewModelStoreOwner).viewModelStore
            22 -> (viewModel.value as ViewModelStoreOwner).viewModelStore
            else -> (viewModel.value as ViewModelStoreOwner).viewModelStore
        }
}
