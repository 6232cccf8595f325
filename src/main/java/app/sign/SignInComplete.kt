/*
 * Completes an email and password sign-in: runs SignInFetch on the IO dispatcher, and only after
 * it returns wipes the local Realm, logs analytics and saves the access token, with pendingEvent
 * set for the duration.
 */
package app.sign

import com.soldetra.cryptotradingacademy.feature.sign.SignViewModel
import kotlinx.coroutines.withContext

class SignInComplete(val viewModel: SignViewModel, val email: String, val password: String) {

    private val fetch =
        SignInFetch(viewModel, email, password)

    suspend fun execute() {
        viewModel.pendingEvent.value = true
        val accessToken =
            withContext(viewModel.dispatchers.io) { fetch.execute() }
        // Once the user is sign-in, we purge the realm.
        viewModel.localDataSource.realm.writeBlocking { deleteAll() }
        viewModel.analyticsInteractor.track("authSignIn", null)
        viewModel.preferencesContainer.run {
            preferences.accessToken = accessToken
            // Any earlier refresh token is dropped, leaving only the new access token.
            preferences.refreshToken = null
            savePreferences()
        }
        viewModel.pendingEvent.value = false
        viewModel.errorState.value = null
    }

}
