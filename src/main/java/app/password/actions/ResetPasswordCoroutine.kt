/*
 * Submits the new password with the code; the repository takes the password before the code.
 */
package app.password.actions

import com.soldetra.cryptotradingacademy.feature.password.RestorePasswordViewModel

internal suspend fun RestorePasswordViewModel.resetPassword(
    email: String,
    code: String,
    password: String,
): Any {
    return repository.restorePassword(email, password, code)
}
