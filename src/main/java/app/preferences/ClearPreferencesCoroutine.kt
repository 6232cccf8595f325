/*
 * Reports whether the repository's logout succeeded; clearCache clears local caches only on true.
 */
package app.preferences

import com.soldetra.cryptotradingacademy.feature.preferences.PreferencesViewModel

suspend fun clearPreferences(viewModel: PreferencesViewModel): Boolean = viewModel.repository.logout()
