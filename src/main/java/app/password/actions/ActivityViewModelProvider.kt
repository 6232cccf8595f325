/*
 * Lazily supplies either the activity's default view model factory or its view model store, chosen
 * by the kind given at construction.
 */
package app.password.actions

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

class ActivityViewModelProvider(
    private val owner: ComponentActivity,
    private val kind: Int,
) : () -> Any {
    private fun viewModelFactory(): ViewModelProvider.Factory {
        return owner.defaultViewModelProviderFactory
    }

    private fun viewModelStore(): ViewModelStore {
        return owner.viewModelStore
    }

    override fun invoke(): Any {
        return when (kind) {
            // Even kinds from 0 to 20 yield the factory; odd kinds, negative kinds and any value
            // above 20 yield the store, so kind 22 returns the store.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20 -> this.viewModelFactory()
            else -> this.viewModelStore()
        }
    }
}
