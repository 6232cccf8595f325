/*
 * Supplies the ViewModel factory lazily, as a zero-argument function handed to
 * createViewModelLazy. It prefers the store owner's own default factory and falls back to the
 * fragment's.
 */
package ads

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy as LazyHolder
import kotlin.jvm.internal.Lambda

class DefaultViewModelFactoryProvider(val fragment: Fragment, val viewModelOwner: LazyHolder<ViewModelStoreOwner>, val caseIndex: Int) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    // Uses the owner's own default factory when it has one, else the fragment's.
    fun resolveViewModelFactory(): ViewModelProvider.Factory {
        // Reading value forces the owner lazy. The safe cast gives null for an owner without a
        // default factory, which selects the fallback below.
        val owner = viewModelOwner.value as? HasDefaultViewModelProviderFactory

        return owner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }

    override fun invoke(): ViewModelProvider.Factory = resolveViewModelFactory()
}
