/*
 * Checks the code against the email through the repository and returns its success flag.
 */
package app.password.actions

import com.soldetra.cryptotradingacademy.feature.password.RestorePasswordViewModel

internal suspend fun RestorePasswordViewModel.verifyCode(
    email: String,
    code: String,
): Boolean {
    return repository.checkRestoreCode(email, code)
}
