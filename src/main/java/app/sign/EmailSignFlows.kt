package app.sign

import com.soldetra.cryptotradingacademy.feature.sign.SignViewModel

/**
 * Signs in with email and password; on success the token is stored and the screen moves on.
 */
suspend fun signInWithEmail(viewModel: SignViewModel, email: String, password: String) =
    SignInComplete(viewModel, email, password).execute()

/**
 * First step of the sign-up: the server mails a code, and the screen switches to code entry.
 */
suspend fun signUpWithEmail(viewModel: SignViewModel, name: String, email: String, password: String) =
    SignUpBegin(viewModel, email, password, name).execute()
