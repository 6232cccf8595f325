/*
 * Starts sign-up by running SignUpFetch on the IO dispatcher with email, password and code; on
 * success it logs analytics and clears emailState, otherwise loadingState gets a generic error
 * message.
 */
package app.sign

import com.soldetra.cryptotradingacademy.feature.sign.SignViewModel
import kotlinx.coroutines.withContext

class SignUpBegin(val viewModel: SignViewModel, val email: String, val password: String, val code: String) {

    private val fetch = SignUpFetch(viewModel, email, password, code)

    suspend fun execute() {
        viewModel.pendingEvent.value = true
        val success = withContext(viewModel.dispatchers.io) { fetch.execute() }
        // Cleared before branching, so both outcomes end with pending off.
        viewModel.pendingEvent.value = false
        when (success) {
            true -> {
                viewModel.analyticsInteractor.track("authSignUpBegin", null)
                viewModel.emailState.value = null
            }
            // same error for any case
            false -> viewModel.loadingState.value = "Unknown error!"
        }
    }
}
