/*
 * Fetches the profile from the repository; a null result is passed straight to callers.
 */
package app.preferences

import app.model2.Profile
import com.soldetra.cryptotradingacademy.feature.preferences.PreferencesViewModel

suspend fun loadPreferences(viewModel: PreferencesViewModel): Profile? = viewModel.repository.getProfile()
