/*
 * Hosts the sign-in and sign-up screen. It inflates the layout once through binding and wires each
 * button, tab and text field to a listener. Every SignViewModel LiveData gets its own observer,
 * built from SignActivityCallback with a distinct index. The tab group writes the chosen AuthTab
 * into viewModel.signMode, and the launching intent's EXTRA_STATE extra supplies that mode's first
 * value through the view model's saved state. A credential response comes into handleSignIn, which
 * hands only a parsed Google ID token on to the view model.
 */
package com.soldetra.cryptotradingacademy.feature.sign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialResponse
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import app.base.BaseActivity
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import app.binding.SignBinding as ActivitySignBinding
import extensions.setClickHandler
import one.cryptoguru.cryptotradingacademy.R
import app.sign.SignActivityCallback
import app.sign.SignSubmitClickListener as SignButtonAction
import app.sign.AuthTab
import signin.SignTextWatcher
import app.articles.TextChangeWatcher as InputTextWatcher
import timber.log.Timber

class SignActivity : BaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate. NONE adds no
     * locking, so a first access from two threads at once could inflate twice. Every use shown
     * here is on the main thread.
     */
    val binding: ActivitySignBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySignBinding.inflate(layoutInflater)
    }

    val viewModel: SignViewModel by viewModels()

    /**
     * Accepts only a CustomCredential whose type is the Google ID token type. Any other
     * credential, or one whose data fails to parse, is logged, and signInWithGoogle is not called.
     */
    fun handleSignIn(result: GetCredentialResponse) {
        val credential = result.credential
        if (credential is CustomCredential) {
            if (credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                try {
                    val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)
                    viewModel.signInWithGoogle(googleIdTokenCredential.idToken)
                } catch (e: GoogleIdTokenParsingException) {
                    Timber.tag("SignActivity").e(e)
                }
            } else {
                Timber.tag("SignActivity").e("Unexpected credential type")
            }
        } else {
            Timber.tag("SignActivity").e("Unexpected credential type")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        with(binding) {
            toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
            setClickHandler(SignActivityCallback(this@SignActivity, 9), forgotPasswordButton)
            // The sign-in and sign-up buttons share one action class and differ only in the last
            // argument. The binding is passed in too.
            setClickHandler(SignButtonAction(this@SignActivity, this, 0), signInButton)
            setClickHandler(SignButtonAction(this@SignActivity, this, 1), signUpButton)
            tabRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                // Only the two auth tab IDs change the mode. Any other ID leaves it as it was.
                when (checkedId) {
                    R.id.signInTabRadioButton -> viewModel.signMode.value = AuthTab.SING_IN
                    R.id.singUpTabRadioButton -> viewModel.signMode.value = AuthTab.SIGN_UP
                }
            }
            codeTextInputEditText.addTextChangedListener(
                InputTextWatcher(
                    1,
                    this@SignActivity,
                    this
                )
            )
            // Without LinkMovementMethod, links in the legal text would show but would not respond
            // to taps.
            legalText.movementMethod = LinkMovementMethod.getInstance()
            setPasswordTextInputEditText.addTextChangedListener(SignTextWatcher(this@SignActivity, 0))
            nameTextInputEditText.addTextChangedListener(SignTextWatcher(this@SignActivity, 1))
            setClickHandler(SignActivityCallback(this@SignActivity, 10), continueWithGoogleButton)
        }
        /*
        ViewModel
         */
        viewModel.stateLiveData.observe(this, Observer(SignActivityCallback(this, 0)))
        // distinctUntilChanged keeps this observer from firing again when the tab group writes the
        // tab that is already current.
        viewModel.signMode.distinctUntilChanged().observe(this, Observer(SignActivityCallback(this, 1)))
        viewModel.loadingState.observe(this, Observer(SignActivityCallback(this, 2)))
        viewModel.errorState.observe(this, Observer(SignActivityCallback(this, 3)))
        viewModel.emailState.observe(this, Observer(SignActivityCallback(this, 4)))
        viewModel.passwordState.observe(this, Observer(SignActivityCallback(this, 5)))
        viewModel.alertEvent.observe(this, Observer(SignActivityCallback(this, 6)))
        viewModel.nameState.observe(this, Observer(SignActivityCallback(this, 7)))
        viewModel.codeState.observe(this, Observer(SignActivityCallback(this, 8)))
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the event is sent again each time the screen comes back to the
        // foreground, not only on first launch.
        viewModel.analyticsInteractor.trackEvent("authDidPresent", null)
    }

    companion object {
        @JvmField
        val defaultFlag = 0

        /**
         * Opens the sign screen on the given form.
         */
        fun createIntent(context: Context, tab: AuthTab): Intent =
            Intent(context, SignActivity::class.java).putExtra("EXTRA_STATE", tab)

        /**
         * Both aliases return exactly what createIntent builds.
         */
        fun createAuthIntent(context: Context, tab: AuthTab): Intent = createIntent(context, tab)

        fun newIntent(context: Context, tab: AuthTab): Intent = createIntent(context, tab)
    }
}
