/*
 * Handles the three clicks of the password restore flow, chosen by kind: send the email, send the
 * code, or change the password. Each branch reads trimmed input from the binding on the click
 * thread, then launches the matching view model coroutine in viewModelScope with its
 * exceptionHandler, so failures reach that handler and the work is cancelled when the view model
 * is cleared.
 */
package app.password.actions

import android.view.View
import androidx.lifecycle.viewModelScope
import app.binding.RestorePasswordBinding
import app.storage.getTrimmedText
import com.soldetra.cryptotradingacademy.feature.password.RestorePasswordActivity
import kotlinx.coroutines.launch

class RestoreClickListener(
    private val activity: RestorePasswordActivity,
    private val binding: RestorePasswordBinding,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(argument: View) {
        when (kind) {
            0 -> {
                with(activity.viewModel) {
                    // Text is read before launch, so the coroutine works on the field values as
                    // they were at click time.
                    val email = binding.emailTextInputEditText.getTrimmedText()
                    viewModelScope.launch(exceptionHandler) {
                        sendEmail(email)
                    }
                }
            }
            1 -> {
                with(activity.viewModel) {
                    val email = binding.emailTextInputEditText.getTrimmedText()
                    val code = binding.codeTextInputEditText.getTrimmedText()
                    viewModelScope.launch(exceptionHandler) {
                        sendCode(email = email, code = code)
                    }
                }
            }
            else -> {
                // Any kind other than 0 or 1 runs the final step, which needs all three fields.
                with(activity.viewModel) {
                    val email = binding.emailTextInputEditText.getTrimmedText()
                    val password = binding.passwordTextInputEditText.getTrimmedText()
                    val code = binding.codeTextInputEditText.getTrimmedText()
                    viewModelScope.launch(exceptionHandler) {
                        changePassword(
                            email = email,
                            code = code,
                            password = password,
                        )
                    }
                }
            }
        }
    }
}
