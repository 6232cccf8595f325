/*
 * Exercises SignActivity against StandInServer, starting from an anonymous session created in the
 * @Before method. It covers email sign-in with the right and a wrong password, sign-up finished
 * with the mailed code, and Google sign-in through GoogleCredentialService. Success is judged by
 * the started MainActivity and by which server account the stored restToken now resolves to.
 * Failure is judged by the server's alert text, an unchanged token and no started activity.
 */
package com.soldetra.cryptotradingacademy.feature.sign

import android.view.View
import app.sign.AuthTab
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.Drive
import com.soldetra.cryptotradingacademy.SignedInUser
import com.soldetra.cryptotradingacademy.feature.main.MainActivity
import one.cryptoguru.cryptotradingacademy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import standin.signin.GoogleCredentialService

/** Sign in, sign up with the mailed code, Google sign-in: on the sign screen the preferences open. */
@RunWith(RobolectricTestRunner::class)
class SignActivityTest {
    @get:Rule val closeAfterTest = CloseAfterTest()

    /**
     * The nanoTime suffix gives each test instance an address no earlier account in StandInServer
     * shares.
     */
    private val email = "sign${System.nanoTime()}@example.com"
    /**
     * Token of the anonymous session, compared later to see whether signing in replaced it.
     */
    private lateinit var anonymousToken: String

    @Before
    fun onboarded() {
        anonymousToken = SignedInUser.signIn().token
    }

    private fun sign(tab: AuthTab) =
        Drive.open<SignActivity>(SignActivity.createIntent(RuntimeEnvironment.getApplication(), tab)).get()

    /**
     * Registers the account with password secret123, then puts the anonymous token back into
     * preferences, so any token change after the click comes from the sign screen.
     */
    private fun signIn(password: String): SignActivity {
        Drive.signedIn(email, "secret123")
        Drive.preferences().restToken = anonymousToken
        val screen = sign(AuthTab.SING_IN)
        Drive.type(screen, R.id.emailTextInputEditText, email)
        Drive.type(screen, R.id.passwordTextInputEditText, password)
        Drive.click(screen, R.id.signInButton)
        return screen
    }

    /**
     * Resolves the stored token to the server's account, or null if the server knows no such
     * token.
     */
    private fun signedInAccount() = StandInServer.state.accountByToken(Drive.preferences().restToken)

    @Test
    fun signInStoresTheTokenAndOpensTheMainScreen() {
        val screen = signIn("secret123")

        assertEquals(MainActivity::class.java.name, Drive.started(screen).component?.className)
        assertEquals(email, signedInAccount()!!.email)
        // Email sign-in leaves tournamentAuthToken unset.
        assertNull(Drive.preferences().tournamentAuthToken)
    }

    @Test
    fun wrongPasswordShowsTheServersError() {
        val screen = signIn("not-the-password")

        assertEquals("Invalid email or password", Drive.alert())
        // A refused sign-in keeps the anonymous token.
        assertEquals(anonymousToken, Drive.preferences().restToken)
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun signUpWithTheMailedCodeRegistersTheAccount() {
        val screen = sign(AuthTab.SIGN_UP)
        Drive.type(screen, R.id.nameTextInputEditText, "Ann")
        Drive.type(screen, R.id.setEmailTextInputEditText, email)
        Drive.type(screen, R.id.setPasswordTextInputEditText, "secret123")
        Drive.click(screen, R.id.signUpButton)
        // The code view appears once the server has accepted the sign-up request.
        SignedInUser.waitUntil { screen.findViewById<View>(R.id.codeView).isShown }

        // A wrong code: the server's error, and the code can be typed again.
        Drive.type(screen, R.id.codeTextInputEditText, "ABCDEF")
        // Typing the code submits it without a button press; this six-letter value is expected not
        // to match the mailed one.
        assertEquals("Invalid code", Drive.alert())
        assertNull(shadowOf(screen).peekNextStartedActivity())

        Drive.type(screen, R.id.codeTextInputEditText, StandInServer.state.mailedCode(email)!!)
        assertEquals(MainActivity::class.java.name, Drive.started(screen).component?.className)
        val account = signedInAccount()!!
        assertEquals(email, account.email)
        assertEquals("Ann", account.username)
        // The account made by sign-up is not anonymous.
        assertFalse(account.anonymous)
    }

    @Test
    fun googleSignInSignsInTheDevicesAccount() {
        // install must come before the click, so the Google flow returns its test account.
        GoogleCredentialService.install()
        val screen = sign(AuthTab.SING_IN)
        Drive.click(screen, R.id.continueWithGoogleButton)

        assertEquals(MainActivity::class.java.name, Drive.started(screen).component?.className)
        assertEquals(GoogleCredentialService.TEST_ACCOUNT_EMAIL, signedInAccount()!!.email)
        // Google sign-in replaces the anonymous token with a different one.
        assertTrue(Drive.preferences().restToken != anonymousToken)
    }
}
