/*
 * Routes the sign screen's callbacks through one object whose mode, fixed at construction, picks
 * the action: switching tabs, showing messages, opening the main or password-restore screen,
 * showing the code view, enabling the action button, tinting input outlines or starting Google
 * sign-in. invoke casts its argument to the type the mode expects and passes it to a helper that
 * branches on the mode again. A callback must therefore be registered with the mode that matches
 * what it delivers.
 */
package app.sign

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.credentials.GetCredentialRequest as CredentialRequest
import androidx.core.content.ContextCompat as ColorResolver
import androidx.credentials.CredentialManager as CredentialClient
import com.google.android.libraries.identity.googleid.GetGoogleIdOption as GoogleIdOption
import ui.showMessage
import com.soldetra.cryptotradingacademy.feature.main.MainActivity
import com.soldetra.cryptotradingacademy.feature.password.RestorePasswordActivity
import com.soldetra.cryptotradingacademy.feature.sign.SignActivity
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import one.cryptoguru.cryptotradingacademy.R

class SignActivityCallback(
    @JvmField val activity: SignActivity,
    @JvmField val mode: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (mode) {
            0, 1 -> {
                updateTabs(o as AuthTab?)
            }

            2 -> {
                val s = o as String
                activity.showMessage(s)
            }

            3, 4, 5 -> {
                // The cast picks the Void? overload, which handles modes 3 to 5; the argument
                // itself is unused.
                invoke(o as Void?)
            }

            6 -> {
                activity.binding.actionButton.isEnabled = o as Boolean
            }

            7, 8 -> {
                // The value is a color resource id resolved against the activity; a null value
                // throws at the !! below.
                setStrokeColor(o as Int?)
            }

            else -> {
                // Every mode above 8 expects a View here.
                onViewClicked(o as View)
            }
        }
        return Unit
    }

    fun invoke(v: Void?) {
        when (mode) {
            // Modes 3 and 5 open the main screen; mode 4 switches to the code view.
            3 -> {
                activity.startActivity(MainActivity.createIntent(activity))
            }

            4 -> {
                val binding = activity.binding
                // Hides both forms, the buttons and the tab group so only the code view remains.
                binding.registrationView.visibility = View.GONE
                binding.loginView.visibility = View.GONE
                binding.codeView.visibility = View.VISIBLE
                binding.signInButton.visibility = View.GONE
                binding.signUpButton.visibility = View.GONE
                binding.continueWithGoogleButton.visibility = View.GONE
                binding.tabRadioGroup.visibility = View.GONE
            }

            else -> {
                activity.startActivity(MainActivity.createIntent(activity))
            }
        }
        return
    }

    fun onViewClicked(view: View) {
        when (mode) {
            9 -> {
                activity.startActivity(RestorePasswordActivity.createIntent(activity))
            }

            else -> {
                // Every clicked mode except 9 starts Google sign-in; the server client id comes
                // from resources, and an empty one fails the require with an
                // IllegalArgumentException before any request is built.
                val serverClientId =
                    activity.getString(R.string.google_service_server_client_id)
                require(serverClientId.isNotEmpty()) { "serverClientId should not be empty" }
                // Filtering by authorized accounts is off, so accounts that have never signed in
                // to the app are offered too.
                val option = GoogleIdOption.Builder().setFilterByAuthorizedAccounts(false).setServerClientId(serverClientId).build()
                val options = ArrayList<GoogleIdOption>()
                options.add(option)
                val request = CredentialRequest(options.toList(), null, false, null, false)
                val credentialClient = CredentialClient.create(activity)
                // Launched in the activity's lifecycle scope, the sign-in is cancelled if the
                // activity is destroyed while the credential prompt is pending.
                activity.lifecycleScope.launch {
                    googleSignIn(credentialClient, activity, request)
                }
            }
        }
    }

    fun setStrokeColor(color: Int?) {
        when (mode) {
            // Mode 7 tints the password field's outline; mode 8 and any other tint the name
            // field's.
            7 -> {
                activity.binding.setPasswordTextInputLayout.setBoxStrokeColor(
                    ColorResolver.getColor(activity, color!!)
                )
            }

            else -> {
                activity.binding.nameTextInputLayout.boxStrokeColor =
                    ColorResolver.getColor(activity, color!!)
            }
        }
    }

    fun updateTabs(tab: AuthTab?) {
        when (mode) {
            0 -> {
                // Mode 0 checks the radio button for the tab, and a null tab throws
                // NoWhenBranchMatchedException, whereas mode 1 ignores null.
                activity.binding.tabRadioGroup.check(
                    when (tab) {
                        AuthTab.SING_IN -> R.id.signInTabRadioButton
                        AuthTab.SIGN_UP -> R.id.singUpTabRadioButton
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
            }

            else -> {
                when (tab) {
                    // Sign-in shows the login form and its button and hides the registration ones;
                    // sign-up does the reverse, and each sets its own title.
                    AuthTab.SING_IN -> {
                        val binding = activity.binding
                        binding.titleTextView.setText(R.string.auth_signIn_title)
                        binding.loginView.visibility = View.VISIBLE
                        binding.registrationView.visibility = View.GONE
                        binding.signInButton.visibility = View.VISIBLE
                        binding.signUpButton.visibility = View.GONE
                    }

                    AuthTab.SIGN_UP -> {
                        val binding = activity.binding
                        binding.titleTextView.setText(R.string.auth_segments_signUp)
                        binding.loginView.visibility = View.GONE
                        binding.registrationView.visibility = View.VISIBLE
                        binding.signInButton.visibility = View.GONE
                        binding.signUpButton.visibility = View.VISIBLE
                    }

                    else -> {

                    }
                }
            }
        }
    }
}
