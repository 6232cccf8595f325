/*
 * Forwards email, password and code to the repository sign-up and returns whether it succeeded.
 */
package app.sign

import com.soldetra.cryptotradingacademy.feature.sign.SignViewModel

class SignUpFetch(val viewModel: SignViewModel, val email: String, val password: String, val code: String) {

    suspend fun execute(): Boolean = viewModel.repository.signUp(email, password, code)
}
