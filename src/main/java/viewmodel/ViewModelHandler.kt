/*
 * Turns button taps into coroutines on two view models by casting the wrapped ViewModel to the
 * type each action expects: OnboardingViewModel for the onboarding action and
 * RestorePasswordViewModel for the three restore steps. The restore steps take the email, then the
 * email and code, then those two plus the new password. Each step reads these trimmed from the
 * RestorePasswordBinding before its coroutine starts. Failures of the restore steps go to the view
 * model's own exceptionHandler, while the onboarding action installs a handler of its own.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.binding.RestorePasswordBinding
import app.password.actions.changePassword
import app.password.actions.sendCode
import app.password.actions.sendEmail
import app.storage.getTrimmedText
import com.soldetra.cryptotradingacademy.feature.onboarding.OnboardingViewModel
import com.soldetra.cryptotradingacademy.feature.password.RestorePasswordViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The button actions of the onboarding and restore-password view models. Each action runs in the
 * view model's scope, so it is cancelled when the view model is cleared.
 */
class ViewModelHandler(private val viewModel: ViewModel) {

    /**
     * Creates the anonymous account, stores its token and reports the result. A failure ends the
     * loading and shows the error text.
     */
    fun handleOnboardingButtonClick() {
        // Calling this with any other view model throws ClassCastException here, before anything
        // is launched.
        val model = viewModel as OnboardingViewModel
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            model.loadingLiveData.value = false
            // A throwable without a message is shown as an empty string.
            model.errorLiveData.value = throwable.message.orEmpty()
        }
        model.viewModelScope.launch(errorHandler) {
            model.loadingLiveData.value = true
            // Only the account request runs on the io dispatcher. The code after it is back in
            // viewModelScope's main-thread context, where assigning LiveData.value directly is
            // allowed.
            val token = withContext(model.dispatchersProvider.io) {
                model.repository.createAnonymousUser()
            }
            // The token is saved before the result is published, so it is already in the
            // preferences when observers of resultLiveData react.
            model.preferencesContainer.run {
                getPreferences().accessToken = token
                savePreferences()
            }
            model.loadingLiveData.value = false
            model.resultLiveData.value = Unit
        }
    }

    fun handleEmailStep(binding: RestorePasswordBinding) {
        val model = viewModel as RestorePasswordViewModel
        val email = binding.emailTextInputEditText.getTrimmedText()
        model.viewModelScope.launch(model.exceptionHandler) {
            model.sendEmail(email)
        }
    }

    fun handleCodeStep(binding: RestorePasswordBinding) {
        val model = viewModel as RestorePasswordViewModel
        val email = binding.emailTextInputEditText.getTrimmedText()
        val code = binding.codeTextInputEditText.getTrimmedText()
        model.viewModelScope.launch(model.exceptionHandler) {
            model.sendCode(email = email, code = code)
        }
    }

    fun handleNewPasswordStep(binding: RestorePasswordBinding) {
        val model = viewModel as RestorePasswordViewModel
        val email = binding.emailTextInputEditText.getTrimmedText()
        val code = binding.codeTextInputEditText.getTrimmedText()
        val password = binding.passwordTextInputEditText.getTrimmedText()
        model.viewModelScope.launch(model.exceptionHandler) {
            model.changePassword(email = email, code = code, password = password)
        }
    }
}
