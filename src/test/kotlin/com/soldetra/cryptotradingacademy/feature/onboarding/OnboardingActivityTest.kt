/*
 * Opens OnboardingActivity and taps its setup button. With StandInServer running, the tap must
 * create an anonymous account, store its token in the preferences and start MainActivity. The
 * second test puts a route at the front of StandInServer.routes that answers the createAnonymous
 * path with 503 and an error body. The screen must then show the body's message as a toast, start
 * nothing, store no token and hide its progress bar. The route is removed in finally, so later
 * tests get the normal answers.
 */
package com.soldetra.cryptotradingacademy.feature.onboarding

import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.Drive
import com.soldetra.cryptotradingacademy.SignedInUser
import com.soldetra.cryptotradingacademy.feature.main.MainActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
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
import org.robolectric.shadows.ShadowToast
import standin.StandInRoute
import standin.StandInServer

/** Start creates the anonymous account, stores its token and opens the main screen. */
@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {
    @get:Rule val closeAfterTest = CloseAfterTest()

    private fun onboarding() = Drive.open<OnboardingActivity>(OnboardingActivity.newIntent(RuntimeEnvironment.getApplication())).get()

    @Test
    fun startCreatesTheAnonymousAccountAndOpensTheMainScreen() {
        StandInServer.start()
        val screen = onboarding()
        Drive.click(screen, R.id.setupButton)

        assertEquals(MainActivity::class.java.name, Drive.started(screen).component?.className)
        // The stored restToken must identify an account on the server; the !! fails if none
        // matches.
        val account = StandInServer.state.accountByToken(Drive.preferences().restToken)!!
        assertTrue(account.anonymous)
    }

    @Test
    fun serverFailureShowsItsErrorAndStays() {
        StandInServer.start()
        val busy = object : StandInRoute {
            override fun matches(request: RecordedRequest) = request.path == "/v2/users/createAnonymous"
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setResponseCode(503).setBody("""{"error":{"code":503,"message":"Server is busy"}}""")
        }
        // Index 0 puts this route ahead of the others, so it answers first for its path.
        StandInServer.routes.add(0, busy)
        try {
            val screen = onboarding()
            Drive.click(screen, R.id.setupButton)
            // The toast appears after the request returns, so its text is awaited.
            SignedInUser.waitUntil { ShadowToast.getTextOfLatestToast() != null }

            // The toast shows the message field of the error body.
            assertEquals("Server is busy", ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(screen).nextStartedActivity)
            assertNull(Drive.preferences().restToken)
            assertFalse(screen.findViewById<android.view.View>(R.id.progressBar).isShown)
        } finally {
            StandInServer.routes.remove(busy)
        }
    }
}
