package app.password.actions

import androidx.activity.OnBackPressedCallback
import com.soldetra.cryptotradingacademy.feature.password.RestorePasswordActivity
import com.soldetra.cryptotradingacademy.feature.password.RestorePasswordViewModel

/**
 * Back on the restore-password screen steps back: from the new password to the code, from the
 * code to the email; on the email step it closes the screen.
 */
class RestoreBackCallback(private val activity: RestorePasswordActivity) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        val step = activity.viewModel.step
        when (step.value) {
            is CredentialStateError -> step.value = RestorePasswordViewModel.codeStep
            is CredentialStateIdle -> step.value = RestorePasswordViewModel.emailStep
            else -> activity.finish()
        }
    }
}
