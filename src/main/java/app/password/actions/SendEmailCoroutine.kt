/*
 * Requests a restore code on the IO dispatcher with loading shown, then moves to the code step on
 * success.
 */
package app.password.actions

import com.soldetra.cryptotradingacademy.feature.network.RestException
import com.soldetra.cryptotradingacademy.feature.password.RestorePasswordViewModel
import kotlinx.coroutines.withContext

internal suspend fun RestorePasswordViewModel.sendEmail(email: String) {
    mutableLoading.value = true
    val success = withContext(dispatchersProvider.io) {
        requestCode(email)
    }
    mutableLoading.value = false

    if (success) {
        mutableStep.value = RestorePasswordViewModel.codeStep
    } else {
        // A false result posts a bare RestException instead.
        mutableMessage.value = RestException()
    }
}
