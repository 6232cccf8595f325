/*
 * Forwards the four registration fields unchanged to the view model's repository and returns its
 * result.
 */
package app.sign

import com.soldetra.cryptotradingacademy.feature.sign.SignViewModel

suspend fun registerUser(
    viewModel: SignViewModel,
    name: String,
    email: String,
    password: String,
    confirmPassword: String
) = viewModel.repository.register(name, email, password, confirmPassword)
