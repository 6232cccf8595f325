/*
 * Checks PreferencesActivity against StandInServer for an anonymous session and for a signed-in
 * account. For the anonymous session, the sign-up and sign-in entries show, and each row starts a
 * specific activity or link. For a signed-in account, logout and account deletion are confirmed
 * through an AlertDialog. Every test opens the screen through preferences(), which waits for the
 * progress bar to disappear before any view is read. Launches are checked through the intent
 * Drive.started reports, so no second activity runs. Server-side effects are checked directly on
 * StandInServer.state.
 */
package com.soldetra.cryptotradingacademy.feature.preferences

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.Drive
import com.soldetra.cryptotradingacademy.SignedIn
import com.soldetra.cryptotradingacademy.SignedInUser
import com.soldetra.cryptotradingacademy.feature.faq.FaqActivity
import com.soldetra.cryptotradingacademy.feature.languagesettings.LanguageSettingsActivity
import com.soldetra.cryptotradingacademy.feature.onboarding.OnboardingActivity
import com.soldetra.cryptotradingacademy.feature.rate.application.RateApplicationActivity
import com.soldetra.cryptotradingacademy.feature.sign.SignActivity
import app.sign.AuthTab
import one.cryptoguru.cryptotradingacademy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The preferences: level, language, version, the links, logout and account deletion. */
@RunWith(RobolectricTestRunner::class)
class PreferencesActivityTest {
    @get:Rule val closeAfterTest = CloseAfterTest()

    private val email = "prefs${System.nanoTime()}@example.com"

    /** Opened as the profile tab's gear opens it (ProfileFragmentTest follows the gear). */
    private fun preferences(): PreferencesActivity {
        val screen = Drive.open<PreferencesActivity>(PreferencesActivity.createIntent(RuntimeEnvironment.getApplication())).get()
        // The progress bar is hidden once loading ends; reading the labels earlier could see them
        // still unfilled.
        SignedInUser.waitUntil { !screen.findViewById<View>(R.id.progressBar).isShown }
        return screen
    }

    /**
     * Returns the intent the click started, so each row's destination can be checked without
     * running that activity.
     */
    private fun opens(screen: PreferencesActivity, id: Int): Intent {
        Drive.click(screen, id)
        return Drive.started(screen)
    }

    private fun confirm() {
        // Waits until a dialog is showing, then presses its positive button; the cast expects an
        // AlertDialog, and any other dialog type would fail it.
        SignedInUser.waitFor { SignedIn.showingDialog() as AlertDialog? }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun anonymousUserSeesLevelLanguageVersionAndTheLinks() {
        // signIn with no arguments gives the session that shows the sign-up button and hides
        // logout.
        SignedInUser.signIn()
        // The language is stored before the screen opens, so the language row reads English on
        // first display.
        Drive.preferences().language = "en"
        val screen = preferences()

        assertEquals("1", Drive.text(screen, R.id.userLevel))
        assertEquals("English", Drive.text(screen, R.id.languageValue))
        assertEquals("1.3.7 (80)", Drive.text(screen, R.id.appVersion))
        assertTrue(screen.findViewById<View>(R.id.signUpButton).isShown)
        assertFalse(screen.findViewById<View>(R.id.logoutLayout).isShown)

        val signUp = opens(screen, R.id.signUpButton)
        assertEquals(SignActivity::class.java.name, signUp.component?.className)
        // Both sign buttons open SignActivity; the serializable EXTRA_STATE extra picks the tab,
        // SIGN_UP here and SING_IN below.
        assertEquals(AuthTab.SIGN_UP, signUp.getSerializableExtra("EXTRA_STATE"))
        assertEquals(AuthTab.SING_IN, opens(screen, R.id.signInButton).getSerializableExtra("EXTRA_STATE"))
        assertEquals(LanguageSettingsActivity::class.java.name, opens(screen, R.id.languageView).component?.className)
        assertEquals(FaqActivity::class.java.name, opens(screen, R.id.faqLayout).component?.className)
        assertEquals(RateApplicationActivity::class.java.name, opens(screen, R.id.rateView).component?.className)
        // The privacy row starts an intent that carries the policy address as its data rather than
        // an activity component.
        assertEquals("https://app.example/privacy-policy", opens(screen, R.id.privacyLayout).dataString)
    }

    @Test
    fun logoutEndsTheSessionAndGoesBackToTheStart() {
        val account = Drive.signedIn(email)
        // The token is kept so the server can be asked afterwards whether this session still
        // exists.
        val token = account.token
        val screen = preferences()
        assertTrue(screen.findViewById<View>(R.id.logoutLayout).isShown)

        Drive.click(screen, R.id.logoutLayout)
        confirm()

        assertEquals(OnboardingActivity::class.java.name, Drive.started(screen).component?.className)
        // Logout clears the locally stored token as well as ending the session on the server.
        assertNull(Drive.preferences().restToken)
        assertNull(StandInServer.state.accountByToken(token))
        // Logout ends only the session: the token no longer resolves, yet the same account is
        // still found by email.
        assertEquals(account, StandInServer.state.accountByEmail(email))
    }

    @Test
    fun deleteAccountRemovesItAndGoesBackToTheStart() {
        Drive.signedIn(email)
        val screen = preferences()

        Drive.click(screen, R.id.deleteAccountLayout)
        confirm()

        assertEquals(OnboardingActivity::class.java.name, Drive.started(screen).component?.className)
        // Unlike logout, deletion removes the account record itself.
        assertNull(StandInServer.state.accountByEmail(email))
        assertNull(Drive.preferences().restToken)
        // After the onboarding screen, no further activity is queued.
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
