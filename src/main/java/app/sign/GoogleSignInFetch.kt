/*
 * Wraps the repository's Google sign-in call, exchanging the given token for an access token
 * string.
 */
package app.sign

import com.soldetra.cryptotradingacademy.feature.sign.SignViewModel

internal class GoogleSignInFetch(
        private val viewModel: SignViewModel,
        private val token: String
) {

    /**
     * Suspending function retrieves the access token.
     */
    suspend fun execute(): String =
            viewModel.repository.signInWithGoogle(token)
}
