/*
 * Completes a Google sign-in: runs GoogleSignInFetch on the IO dispatcher to get an access token,
 * then wipes the local Realm, logs analytics and saves that token, with pendingEvent set for the
 * duration.
 */
package app.sign

import com.soldetra.cryptotradingacademy.feature.sign.SignViewModel
import kotlinx.coroutines.withContext

class GoogleSignInComplete(val viewModel: SignViewModel, val token: String) {

    private val fetch =
            GoogleSignInFetch(viewModel, token)

    suspend fun execute() {
        viewModel.pendingEvent.value = true
        val accessToken =
                withContext(viewModel.dispatchers.io) { fetch.execute() }
        // Once the user is sign-in, we purge the realm.
        viewModel.localDataSource.realm.writeBlocking { deleteAll() }
        viewModel.analyticsInteractor.track("authWithGoogleComplete", null)
        viewModel.preferencesContainer.run {
            preferences.accessToken =accessToken
            // Any earlier refresh token is dropped, so the stored session holds only this access
            // token.
            preferences.refreshToken = null
            savePreferences()
        }
        viewModel.pendingEvent.value = false
        viewModel.errorState.value = null
    }
}
