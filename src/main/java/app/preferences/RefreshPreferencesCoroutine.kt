/*
 * Loads the profile on the provider's dispatcherHolder and publishes it, null included, with the
 * loading flag raised around the fetch.
 */
package app.preferences

import com.soldetra.cryptotradingacademy.feature.preferences.PreferencesViewModel
import kotlinx.coroutines.withContext

suspend fun refreshPreferences(viewModel: PreferencesViewModel) {
    viewModel.mutableLoading.value = true
    viewModel.mutableProfile.setValue(
        withContext(
            viewModel.dispatchersProvider.dispatcherHolder) {
            loadPreferences(viewModel)
        }
    )

    viewModel.mutableLoading.value = false
}
