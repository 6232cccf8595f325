/*
 * Checks where SplashActivity sends the user, which here depends only on whether a REST token is
 * stored in the app's preferences. Each test creates the splash without starting it and reads the
 * next started activity from its Robolectric shadow. The first test then builds LanguageActivity
 * from that same intent, so the extra it carries reaches the screen. The CloseAfterTest rule wraps
 * every test.
 */
package com.soldetra.cryptotradingacademy

import androidx.recyclerview.widget.RecyclerView
import app.di.ApplicationComponent
import app.di.BaseApplication
import com.soldetra.cryptotradingacademy.feature.language.LanguageActivity
import com.soldetra.cryptotradingacademy.feature.main.MainActivity
import com.soldetra.cryptotradingacademy.feature.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launcher splash routes a first run to the language screen and a stored account to the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val closeAfterTest = CloseAfterTest()

    @Test
    fun firstRunShowsTheLanguageScreenOnTheWayToOnboarding() {
        // The splash finishes in onCreate, so (as on a device) it is only created.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        // nextStartedActivity takes the intent off the shadow's queue, so it is read once and kept
        // in next for the checks below.
        val next = shadowOf(splash).nextStartedActivity
        assertTrue(splash.isFinishing)
        assertEquals(LanguageActivity::class.java.name, next.component?.className)
        // The default here is false, so this check fails whether the extra is missing or set to
        // false.
        assertTrue(next.getBooleanExtra("EXTRA_OPEN_ONBOARDING_ON_FINISH", false))

        // setup() runs the lifecycle through resumed and visible, unlike the splash, so the list
        // is bound when it is read.
        val language = Robolectric.buildActivity(LanguageActivity::class.java, next).setup().get()
        val list = language.findViewById<RecyclerView>(one.cryptoguru.cryptotradingacademy.R.id.list)
        assertTrue(list.adapter!!.itemCount > 0)
    }

    @Test
    fun storedAccountOpensTheMainScreen() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        val preferences = (app.generatedComponent() as ApplicationComponent).preferencesContainer.get()
        // Only the stored token differs from the first test; no account is created on the server,
        // so the route is checked against the token's presence alone.
        preferences.appPreferences().restToken = "token-of-a-stored-account"

        val splash = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }
}
