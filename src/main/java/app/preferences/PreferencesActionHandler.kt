/*
 * Drives the preferences screen of a PreferencesActivity from one Function1 whose fixed kind
 * decides what the argument means. Kinds 0 to 5 take observed data: a Profile toggles the sign-in
 * or logout controls, a Throwable is shown as an error, a Boolean hides content while loading, and
 * a String fills the version or username text; kind 4 opens onboarding. Every other kind treats
 * the argument as a clicked View and goes through handleClick. That method opens other screens, a
 * link or a message, or shows a dialog to confirm logout or account deletion. The dialogs'
 * positive buttons hand off to PreferencesDialogClickListener with kinds 0 and 1.
 */
package app.preferences

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.View.VISIBLE
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.ui.dialog.DialogClickListener
import app.model2.Profile
import app.sign.AuthTab
import ui.showMessage
import com.soldetra.cryptotradingacademy.feature.faq.FaqActivity
import com.soldetra.cryptotradingacademy.feature.languagesettings.LanguageSettingsActivity
import com.soldetra.cryptotradingacademy.feature.onboarding.OnboardingActivity
import com.soldetra.cryptotradingacademy.feature.preferences.PreferencesActivity
import com.soldetra.cryptotradingacademy.feature.rate.application.RateApplicationActivity
import com.soldetra.cryptotradingacademy.feature.sign.SignActivity
import one.cryptoguru.cryptotradingacademy.R

/**
 * 这是一个支持动作处理的处理器。
 * [kind] 决定执行哪一个动作。
 */
class PreferencesActionHandler(
    private val activity: PreferencesActivity,
    private val kind: Int
) : Function1<Any?, Unit> {

    /**
     * Reached only for kinds outside 0 to 5. Kinds 6 to 13 each map to one action, and any other
     * value, such as 14, shows the delete-account dialog.
     */
    private fun handleClick( view: View) {
        when (kind) {
            7 -> {
                activity.startActivity(
                    SignActivity
                        .createIntent(activity, AuthTab.SING_IN)
                )
            }
            8 -> {
                activity.startActivity(
                    SignActivity
                        .createIntent(activity, AuthTab.SIGN_UP)
                )
            }
            13 -> {
                // The event is tracked before the launch, so it is recorded even when no app can
                // open the link.
                activity.analyticsInteractor.trackEvent("openPrivacyPolicy", null)
                try {
                    activity.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/privacy-policy"))
                    )
                } catch (exception: ActivityNotFoundException) {
                    Toast.makeText(activity, R.string.error_unknown, Toast.LENGTH_LONG).show()
                }
            }
            6 -> {
                // Logout needs confirmation; only the positive button is wired to the listener of
                // kind 0.
                AlertDialog.Builder(activity).run {
                    setTitle(activity.getString(R.string.settings_logout_title))
                    setMessage(activity.getString(R.string.settings_logout_body, view))
                    setPositiveButton(
                        R.string.settings_logout_logout,
                        PreferencesDialogClickListener(activity, 0)
                    )
                    setNegativeButton(
                        R.string.settings_logout_cancel,
                        DialogClickListener(10)
                    )
                    show()
                }
            }
            12 -> {
                activity.showMessage(activity.getString(R.string.feature_pending_desc))
            }
            11 -> {
                activity.startActivity(FaqActivity.newIntent(activity))
            }
            10 -> {
                activity.startActivity(RateApplicationActivity.newIntent(activity))
            }
            9 -> {
                activity.startActivity(LanguageSettingsActivity.newIntent(activity))
            }
            else -> {
                // Account deletion is confirmed in a dialog whose positive button goes to the
                // listener of kind 1.
                AlertDialog.Builder(activity).run {
                    setTitle(activity.getString(R.string.settings_deleteAccount_title))
                    setMessage(activity.getString(R.string.settings_deleteAccount_body, view))
                    setPositiveButton(
                        R.string.settings_deleteAccount_delete,
                        PreferencesDialogClickListener(activity, 1)
                    )
                    setNegativeButton(
                        R.string.settings_deleteAccount_cancel,
                        DialogClickListener(11)
                    )
                    show()
                }
            }
        }
    }

    /**
     * Kind 3 writes the string unchanged into usernameText, while other kinds (5 from invoke)
     * format it into versionText with the app-version template.
     */
    private fun showVersion(newVersion: String) {
        when (kind) {
            3 ->{
                PreferencesActivity.Companion.run {
                    activity.binding.usernameText.text = newVersion
                }
            }
            else ->{
                PreferencesActivity.Companion.run {
                    activity.binding.versionText.text =
                        activity.getString(R.string.settings_appVersion_template, newVersion)
                }
            }

        }


    }


    override fun invoke(arg: Any?) {
        // This local value matches View.GONE and pairs with the imported VISIBLE.
        val GONE = 8
        when (kind) {
            5 -> {
                val newVersion = arg as String
                showVersion(newVersion)
            }
            2 -> {
                val isLoading = arg as Boolean
                PreferencesActivity.Companion.run {
                    // Content is hidden while loading and shown again when the value is false.
                    activity.binding.contentView.visibility = if (isLoading) GONE else VISIBLE
                }
            }
            4 -> {
                activity.startActivity(OnboardingActivity.newIntent(activity))
            }
            3 -> {
                val newVersion = arg as String
                showVersion(newVersion)
            }
            0 -> {
                val profile = arg as Profile
                PreferencesActivity.Companion.run {
                    // A non-empty email counts as signed in, which hides sign-up and sign-in and
                    // shows the logout layout; a null or empty email gives the reverse.
                    activity.binding.signUpButton.visibility = if (!profile.email.isNullOrEmpty()) GONE else VISIBLE
                    activity.binding.signInButton.visibility = if (!profile.email.isNullOrEmpty()) GONE else VISIBLE
                    activity.binding.logoutLayout.visibility = if (!profile.email.isNullOrEmpty()) VISIBLE else GONE
                }
            }
            1 -> {
                val throwable = arg as Throwable
                activity.showError(throwable)
            }

            else -> handleClick(arg as View)
        }
    }

}
