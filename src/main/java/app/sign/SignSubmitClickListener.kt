/*
 * Handles a click on the sign screen's submit buttons: mode 0 signs in with email and password,
 * and any other mode signs up with name, email and password. Each request is launched as a
 * coroutine in the view model's scope, with its sessionTracker added to the coroutine context.
 */
package app.sign

import android.view.View
import androidx.lifecycle.viewModelScope
import app.binding.SignBinding
import app.viewutils.getTrimmedText
import com.soldetra.cryptotradingacademy.feature.sign.SignActivity
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class SignSubmitClickListener(
    @JvmField val activity: SignActivity,
    @JvmField val binding: SignBinding,
    @JvmField val mode: Int,
) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        onSubmitClicked(view)
    }

    fun onSubmitClicked(view: View) {
        when (mode) {
            0 -> {
                val viewModel = activity.viewModel
                // The fields are read on the click, before launching, so the coroutine works with
                // the values as they were when the button was pressed.
                val email = binding.emailTextInputEditText.getTrimmedText()
                val password = binding.passwordTextInputEditText.getTrimmedText()
                viewModel.viewModelScope.launch(viewModel.sessionTracker) {
                    signInWithEmail(viewModel, email, password)
                }
            }

            else -> {
                val viewModel = activity.viewModel
                val name = binding.nameTextInputEditText.getTrimmedText()
                val email = binding.setEmailTextInputEditText.getTrimmedText()
                val password = binding.setPasswordTextInputEditText.getTrimmedText()
                viewModel.viewModelScope.launch(viewModel.sessionTracker) {
                    signUpWithEmail(viewModel, name, email, password)
                }
            }
        }
    }
}
