/*
 * Deletes the account through the repository and returns whether that succeeded.
 */
package app.preferences

import com.soldetra.cryptotradingacademy.feature.preferences.PreferencesViewModel

suspend fun fetchPreferences(viewModel: PreferencesViewModel): Boolean = viewModel.repository.deleteAccount()
