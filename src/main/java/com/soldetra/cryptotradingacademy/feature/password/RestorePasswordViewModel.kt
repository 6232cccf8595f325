/*
 * Holds the password reset state: the current step, a loading flag, one-off error and completion
 * events, and the repositories. The request logic is delegated to a ViewModelHandler built around
 * this instance, and it starts at the email step.
 */
package com.soldetra.cryptotradingacademy.feature.password

import core.AccountRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import core.SingleLiveEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import app.coroutine.RemoteRepository
import app.password.actions.CredentialState
import app.password.actions.CredentialStateEmpty
import app.password.actions.CredentialStateError
import app.password.actions.CredentialStateIdle
import one.cryptoguru.cryptotradingacademy.R
import viewmodel.ViewModelHandler

class RestorePasswordViewModel(
    val repository: RemoteRepository,
    val dispatchersProvider: AccountRepository
) : ViewModel() {

    val mutableStep: MutableLiveData<CredentialState> = MutableLiveData()
    /**
     * step points to the same object as mutableStep. The same holds for message and event, so a
     * value posted under either name reaches the activity.
     */
    val step: MutableLiveData<CredentialState> = mutableStep
    val mutableLoading: MutableLiveData<Boolean> = MutableLiveData()
    val mutableMessage: SingleLiveEvent<Throwable> = SingleLiveEvent()
    val message: SingleLiveEvent<Throwable> = mutableMessage
    val mutableEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val event: SingleLiveEvent<Boolean> = mutableEvent

    /**
     * A failed request ends the loading and hands its error to the screen.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        mutableLoading.postValue(false)
        // postValue lets this run on whatever thread the failing coroutine uses.
        mutableMessage.postValue(throwable)
    }

    /**
     * Declared after the LiveData fields and exceptionHandler so they are initialized before this
     * instance is handed over.
     */
    val handler = ViewModelHandler(this)

    init {
        // setValue applies at once, so the activity's first observer receives the email step
        // immediately.
        step.value = emailStep
    }

    companion object {
        /**
         * The step objects live in the companion, so every instance shares the same three states.
         */
        val emailStep = CredentialStateEmpty(
            title = R.string.auth_passwordReset_email_title,
            message = R.string.auth_passwordReset_email_subTitle
        )
        val codeStep = CredentialStateIdle(
            title = R.string.auth_passwordReset_code_title,
            message = R.string.auth_passwordReset_code_subTitle
        )
        val newPasswordStep = CredentialStateError(
            title = R.string.auth_passwordReset_newPassword_title,
            message = R.string.auth_passwordReset_newPassword_subTitle
        )
    }
}
