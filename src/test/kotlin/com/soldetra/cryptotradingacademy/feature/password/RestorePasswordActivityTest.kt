/*
 * Drives the password-restore flow under Robolectric. Each test starts StandInServer, opens
 * SignActivity on the SING_IN tab, taps the forgot-password button and launches the intent that
 * tap started as a RestorePasswordActivity. The first test walks the email, code and new-password
 * steps, waiting on view visibility between them because each step appears only after the server
 * answers, then reads the stored password back from the server state. The second sends an empty
 * email and expects the server's refusal while the screen stays on its first step.
 */
package com.soldetra.cryptotradingacademy.feature.password

import android.view.View
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.Drive
import com.soldetra.cryptotradingacademy.SignedInUser
import com.soldetra.cryptotradingacademy.feature.sign.SignActivity
import app.sign.AuthTab
import one.cryptoguru.cryptotradingacademy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

/** From the sign screen's "forgot password": email, mailed code, new password. */
@RunWith(RobolectricTestRunner::class)
class RestorePasswordActivityTest {
    @get:Rule val closeAfterTest = CloseAfterTest()

    /**
     * The nanoTime suffix gives each test instance its own address, so accounts made in
     * StandInServer by other tests never share it.
     */
    private val email = "restore${System.nanoTime()}@example.com"

    /**
     * Order matters here: the server must be started before the sign screen opens, and
     * Drive.started(sign) returns the intent the forgot-password click produced, which is then
     * opened as the restore screen.
     */
    private fun restoreScreen(): RestorePasswordActivity {
        StandInServer.start()
        val sign = Drive.open<SignActivity>(SignActivity.createIntent(RuntimeEnvironment.getApplication(), AuthTab.SING_IN)).get()
        Drive.click(sign, R.id.forgotPasswordButton)
        return Drive.open<RestorePasswordActivity>(Drive.started(sign)).get()
    }

    /**
     * isShown is true only when the view and all its ancestors are visible, so it tells which step
     * of the flow is on display.
     */
    private fun shown(screen: RestorePasswordActivity, id: Int) = screen.findViewById<View>(id).isShown

    @Test
    fun emailCodeAndNewPasswordResetThePasswordAndCloseTheScreen() {
        // The account must already exist with a known old password, so the final check can see
        // that the password changed.
        Drive.signedIn(email, "old-secret")
        val screen = restoreScreen()
        Drive.type(screen, R.id.emailTextInputEditText, email)
        Drive.click(screen, R.id.emailContinueButton)
        // The code step appears only after the server's reply arrives, hence a wait rather than an
        // immediate assertion.
        SignedInUser.waitUntil { shown(screen, R.id.otpView) }

        // Back goes one step back, and on to the code again.
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(shown(screen, R.id.verifyForgotPasswordView))
        Drive.click(screen, R.id.emailContinueButton)
        SignedInUser.waitUntil { shown(screen, R.id.otpView) }

        // mailedCode reads the code the server recorded for this email; the !! fails the test if
        // none was recorded.
        Drive.type(screen, R.id.codeTextInputEditText, StandInServer.state.mailedCode(email)!!)
        Drive.click(screen, R.id.codeContinueButton)
        SignedInUser.waitUntil { shown(screen, R.id.resetPasswordView) }
        Drive.type(screen, R.id.passwordTextInputEditText, "new-secret")
        Drive.click(screen, R.id.passwordContinueButton)

        // The screen finishes itself after a successful reset; waiting for isFinishing makes sure
        // the request is done before the stored password is read.
        SignedInUser.waitUntil { screen.isFinishing }
        assertEquals("new-secret", StandInServer.state.accountByEmail(email)!!.password)
    }

    @Test
    fun emptyEmailShowsTheServersRefusalAndStaysOnTheEmailStep() {
        val screen = restoreScreen()
        // Nothing was typed, so the email field is empty when continue is pressed.
        Drive.click(screen, R.id.emailContinueButton)

        assertEquals("No account has this email", Drive.alert())
        assertTrue(shown(screen, R.id.verifyForgotPasswordView))
        assertFalse(screen.isFinishing)
    }
}
