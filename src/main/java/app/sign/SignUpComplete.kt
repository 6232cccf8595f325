package app.sign

import com.soldetra.cryptotradingacademy.feature.sign.SignViewModel
import kotlinx.coroutines.withContext

/**
 * Registers the user, stores the received access token and shows the success alert.
 */
class SignUpComplete(
    val viewModel: SignViewModel,
    val email: String,
    val password: String,
    val name: String,
    val referralCode: String
) {

    /**
     * A failing fetch throws past every step below, so the realm, stored tokens and alert stay
     * untouched.
     */
    suspend fun execute() {
        viewModel.pendingEvent.value = true
        val accessToken =
            withContext(viewModel.dispatchers.io) { registerUser(viewModel, name, email, password, referralCode) }
        // Once the user is sign-up, we purge the realm.
        viewModel.localDataSource.realm.writeBlocking { deleteAll() }
        viewModel.analyticsInteractor.track("authSignUpComplete", null)
        viewModel.preferencesContainer.run {
            preferences.accessToken = accessToken
            // The new session brings only an access token, so an earlier refresh token is cleared.
            preferences.refreshToken = null
            savePreferences()
        }
        viewModel.pendingEvent.value = false
        viewModel.alertEvent.value = true
        viewModel.passwordState.value = null
    }
}
