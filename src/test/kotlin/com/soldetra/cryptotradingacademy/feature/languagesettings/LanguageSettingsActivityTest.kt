/*
 * Signs in a user with a unique email, opens PreferencesActivity, follows its language row into
 * LanguageSettingsActivity and taps Español. The tap sets the application locale at once. The
 * stored language is checked only after the preferences screen goes through pause, stop, restart
 * and resume. After that it finishes, and a fresh PreferencesActivity opened from the intent it
 * started must show Español.
 */
package com.soldetra.cryptotradingacademy.feature.languagesettings

import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.Drive
import com.soldetra.cryptotradingacademy.feature.preferences.PreferencesActivity
import one.cryptoguru.cryptotradingacademy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** From the preferences: a language picked in the settings is applied, stored and shown. */
@RunWith(RobolectricTestRunner::class)
class LanguageSettingsActivityTest {
    @get:Rule val closeAfterTest = CloseAfterTest()

    /** The app language is process-wide: later tests start with the device's again. */
    @After
    fun deviceLanguageAgain() = AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())

    @Test
    fun pickedLanguageIsAppliedAndTheReturnToPreferencesShowsIt() {
        // nanoTime gives each run its own email address.
        Drive.signedIn("lang${System.nanoTime()}@example.com")
        // The controller is kept, not only its activity, so the lifecycle of this screen can be
        // driven below.
        val preferences = Drive.open<PreferencesActivity>(PreferencesActivity.createIntent(RuntimeEnvironment.getApplication()))
        Drive.click(preferences.get(), R.id.languageView)
        val settings = Drive.open<LanguageSettingsActivity>(Drive.started(preferences.get())).get()

        settings.findViewById<RecyclerView>(R.id.list).children
            .first { it.findViewById<TextView>(R.id.nameTextView).text == "Español" }.performClick()
        Drive.idle()
        // es is the tag for Español, set before anything is stored.
        assertEquals("es", AppCompatDelegate.getApplicationLocales().toLanguageTags())

        // Back on the preferences (started again), BaseActivity stores the new locale and restarts it.
        preferences.pause().stop().restart().resume()
        assertEquals("es", Drive.preferences().language)
        // The old preferences screen finishing and starting a new one is the restart the comment
        // above describes.
        assertTrue(preferences.get().isFinishing)
        val restarted = Drive.open<PreferencesActivity>(Drive.started(preferences.get())).get()
        // The new screen's language row shows the language's own name.
        assertEquals("Español", Drive.text(restarted, R.id.languageValue))
    }
}
