/*
 * Forwards email and password to the repository sign-in and returns its access token.
 */
package app.sign

import com.soldetra.cryptotradingacademy.feature.sign.SignViewModel

class SignInFetch(val viewModel: SignViewModel, val email: String, val password: String) {

    suspend fun execute(): String =
        viewModel.repository.signIn(email, password)
}
