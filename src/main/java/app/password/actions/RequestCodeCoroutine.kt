/*
 * Asks the repository to send a restore code; returns its success flag.
 */
package app.password.actions

import com.soldetra.cryptotradingacademy.feature.password.RestorePasswordViewModel

internal suspend fun RestorePasswordViewModel.requestCode(email: String): Boolean {
    return repository.sendRestoreCode(email)
}
