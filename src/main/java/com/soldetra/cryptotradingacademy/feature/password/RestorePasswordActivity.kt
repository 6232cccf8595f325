/*
 * Runs the three-step password reset screen: email, code, then new password. Each continue button
 * passes the binding to the view model's handler. The step LiveData decides which panels are
 * visible and which title and subtitle appear. Errors go to showError. A true event shows a
 * success snackbar and closes the screen.
 */
package com.soldetra.cryptotradingacademy.feature.password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.password.actions.RestoreBackCallback
import app.binding.RestorePasswordBinding
import injection.BaseInjectorActivity as ActivityInjectorBase
import app.password.actions.CredentialState
import app.storage.setClickHandler
import one.cryptoguru.cryptotradingacademy.R

class RestorePasswordActivity : ActivityInjectorBase(15) {

    val viewModel: RestorePasswordViewModel by viewModels()
    private val binding: RestorePasswordBinding by lazy(LazyThreadSafetyMode.NONE) {
        RestorePasswordBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(RestoreBackCallback(this))
        // The toolbar's up arrow calls finish directly, so it skips the RestoreBackCallback
        // registered above.
        binding.toolbar.setNavigationOnClickListener { finish() }
        // The whole binding is passed along, so the handler reads the entered values straight from
        // the views.
        binding.emailContinueButton.setClickHandler { viewModel.handler.handleEmailStep(binding) }
        binding.codeContinueButton.setClickHandler { viewModel.handler.handleCodeStep(binding) }
        binding.passwordContinueButton.setClickHandler { viewModel.handler.handleNewPasswordStep(binding) }

        // RestorePasswordViewModel uses the Empty variant for the email step, Idle for the code
        // step and Error for the new password step. These branches are therefore the three steps,
        // not success or failure states.
        viewModel.step.observe(this) { credentialState: CredentialState ->
            credentialState.handle(
                ifIdle = { titleId: Int, subTitle: Int ->
                    with(binding) {
                        // The toolbar title is cleared in every step, so forgotTitle and
                        // forgotSubTitle are the only header text.
                        toolbar.title = null
                        // The code step shows forgotPasswordView and otpView together and hides
                        // the other two panels.
                        forgotPasswordView.isVisible = true
                        otpView.isVisible = true
                        verifyForgotPasswordView.isVisible = false
                        resetPasswordView.isVisible = false
                        // titleId and subTitle are string resource ids, so setText resolves them
                        // from resources.
                        forgotTitle.setText(titleId)
                        forgotSubTitle.setText(subTitle)
                    }
                },
                ifEmpty = { titleId: Int, subTitle: Int ->
                    with(binding) {
                        toolbar.title = null
                        forgotPasswordView.isVisible = false
                        otpView.isVisible = false
                        // The email step shows only verifyForgotPasswordView.
                        verifyForgotPasswordView.isVisible = true
                        resetPasswordView.isVisible = false
                        forgotTitle.setText(titleId)
                        forgotSubTitle.setText(subTitle)
                    }
                },
                ifError = { titleId: Int, subTitle: Int ->
                    with(binding) {
                        toolbar.title = null
                        forgotPasswordView.isVisible = false
                        otpView.isVisible = false
                        verifyForgotPasswordView.isVisible = false
                        // The new password step shows only resetPasswordView.
                        resetPasswordView.isVisible = true
                        forgotTitle.setText(titleId)
                        forgotSubTitle.setText(subTitle)
                    }
                }
            )
        }
        // Receives the Throwable that the view model's exception handler posted.
        viewModel.message.observe(this, ::showError)
        viewModel.event.observe(this) { credentialUsed ->
            if (credentialUsed) {
                showSnackBarMessage(binding.root, R.string.auth_passwordReset_success)
                finish()
            }
        }
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, RestorePasswordActivity::class.java)
    }
}
