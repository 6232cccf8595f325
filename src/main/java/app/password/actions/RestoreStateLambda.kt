/*
 * Applies view model output to the restore screen by kind: kind 0 renders a CredentialState, kind
 * 1 shows an error, and any other kind finishes the activity.
 */
package app.password.actions

import androidx.core.view.isVisible
import com.soldetra.cryptotradingacademy.feature.password.RestorePasswordActivity

class RestoreStateLambda(
    private val activity: RestorePasswordActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                val value = argument as CredentialState

                with(activity.binding) {
                    // One input section shows per state type: email for Empty, code for Idle and
                    // new password for Error; any other state type hides all three.
                    emailView.isVisible = value is CredentialStateEmpty
                    codeView.isVisible = value is CredentialStateIdle
                    newPasswordView.isVisible = value is CredentialStateError

                    // The title and subtitle come from string resources carried by the state.
                    titleView.text = activity.getString(value.titleRes)
                    subtitleView.text = activity.getString(value.messageRes)
                }
            }
            1 -> {
                val value = argument as Throwable

                activity.showError(value)
            }
            else -> {
                activity.finish()
            }
        }
    }
}
