/*
 * Logs out on the provider's dispatcherHolder. Only when logout reports success does it drop the
 * cached profile and user, save preferences and clear transaction info. The loading flag stays
 * raised for the whole sequence.
 */
package app.preferences

import com.soldetra.cryptotradingacademy.feature.preferences.PreferencesViewModel
import kotlinx.coroutines.withContext

suspend fun clearCache(viewModel: PreferencesViewModel) {
    viewModel.mutableLoading.value = true

    if (withContext(viewModel.dispatchersProvider.dispatcherHolder) {
            clearPreferences(viewModel)
        }) {
        viewModel.preferencesContainer.run {
            preferences.cachedProfile = null
            preferences.cachedUser = null
            savePreferences()
        }
        viewModel.mutableTransactionInfo.value = null
    }

    viewModel.mutableLoading.value = false
}
