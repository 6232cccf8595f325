package app.password.actions

import com.soldetra.cryptotradingacademy.feature.password.RestorePasswordViewModel
import kotlinx.coroutines.withContext

internal suspend fun RestorePasswordViewModel.changePassword(
    email: String,
    code: String,
    password: String,
) {
    mutableLoading.value = true
    withContext(dispatchersProvider.io) {
        // The result is ignored, so success is not checked here.
        resetPassword(email, code, password)
    }
    mutableLoading.value = false
    // Setting the event to true is the only signal that the password change finished.
    mutableEvent.value = true
}
