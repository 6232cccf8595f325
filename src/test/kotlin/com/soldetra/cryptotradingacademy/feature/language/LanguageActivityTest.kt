/*
 * Follows the first run: SplashActivity is created, the intent it starts is opened as
 * LanguageActivity, and a row of its list is tapped by its shown name. The tap must set the app
 * locale through AppCompatDelegate, store the code in the preferences and mark only that row in
 * the view model. The setup button then starts OnboardingActivity and finishes the language
 * screen. The @After step empties the application locale list, because that setting outlives the
 * test's activities.
 */
package com.soldetra.cryptotradingacademy.feature.language

import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.children
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.Drive
import com.soldetra.cryptotradingacademy.feature.onboarding.OnboardingActivity
import com.soldetra.cryptotradingacademy.feature.splash.SplashActivity
import one.cryptoguru.cryptotradingacademy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The first-run language screen, as the splash opens it. */
@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    @get:Rule val closeAfterTest = CloseAfterTest()

    /** The app language is process-wide: later tests start with the device's again. */
    @After
    fun deviceLanguageAgain() = AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())

    @Test
    fun tapSetsAndStoresTheLanguageAndContinueOpensOnboarding() {
        // Only create is run; the intent the splash starts is enough to reach the language screen.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        val screen = Drive.open<LanguageActivity>(shadowOf(splash).nextStartedActivity).get()
        val list = screen.findViewById<RecyclerView>(R.id.list)

        // children holds only the rows attached to the list, so the tapped language must be among
        // the rows laid out.
        list.children.first { it.findViewById<TextView>(R.id.nameTextView).text == "Deutsch" }.performClick()
        Drive.idle()

        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals("de", Drive.preferences().language)
        // single fails unless exactly one language has enableIcon set, so the tap must mark the
        // new row and clear any other.
        assertEquals("de", screen.viewModel.languages.value!!.single { it.enableIcon }.code)

        Drive.click(screen, R.id.setupButton)
        assertEquals(OnboardingActivity::class.java.name, Drive.started(screen).component?.className)
        assertTrue(screen.isFinishing)
    }
    @Test
    fun aLanguageWithARegionStaysStoredWhenOnboardingOpens() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        val screen = Drive.open<LanguageActivity>(shadowOf(splash).nextStartedActivity).get()
        val list = screen.findViewById<RecyclerView>(R.id.list)
        // pt-BR may lie below the first screenful; scrolling to its index and idling attaches its
        // row before children is searched.
        list.scrollToPosition(screen.viewModel.languages.value!!.indexOfFirst { it.code == "pt-BR" })
        Drive.idle()
        list.children.first { it.findViewById<TextView>(R.id.nameTextView).text == "Português" }.performClick()
        Drive.idle()
        // The region is kept but the code is stored in lower case, so pt-BR becomes pt-br.
        assertEquals("pt-br", Drive.preferences().language)

        Drive.click(screen, R.id.setupButton)
        val onboarding = Drive.open<OnboardingActivity>(Drive.started(screen)).get()
        // The app locale (pt-BR) is the stored language: onboarding neither rewrites it nor restarts.
        assertEquals("pt-br", Drive.preferences().language)
        // An onboarding screen that is not finishing has not restarted itself.
        assertFalse(onboarding.isFinishing)
    }
}
