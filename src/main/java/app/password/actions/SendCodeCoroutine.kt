/*
 * Checks the code on the IO dispatcher with loading shown, then advances to the new password step
 * on success.
 */
package app.password.actions

import com.soldetra.cryptotradingacademy.feature.network.RestException
import com.soldetra.cryptotradingacademy.feature.password.RestorePasswordViewModel
import kotlinx.coroutines.withContext

internal suspend fun RestorePasswordViewModel.sendCode(email: String, code: String) {
    mutableLoading.value = true
    val success = withContext(dispatchersProvider.io) {
        verifyCode(email, code)
    }
    mutableLoading.value = false

    if (success) {
        mutableStep.value = RestorePasswordViewModel.newPasswordStep
    } else {
        // A false result carries no detail, so a bare RestException is posted.
        mutableMessage.value = RestException()
    }
}
