/*
 * The tests take the signed-in user's DI component and a bare FragmentActivity. They reach
 * FirebaseRemoteConfig's private values map by reflection to change settings, and restore that map
 * after each test. The first test moves lastTimeRateAppDialogShown back in the stored preferences
 * to check the interval. The second turns off the system review and follows the app's rate screen
 * to the store. The third feeds a failed review task to InAppReviewListener and reads what
 * Crashlytics and Analytics recorded.
 */
package app.rate

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.di.ApplicationComponent
import com.soldetra.cryptotradingacademy.CloseAfterTest
import com.soldetra.cryptotradingacademy.SignedInUser
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.soldetra.cryptotradingacademy.feature.rate.application.RateApplicationActivity
import one.cryptoguru.cryptotradingacademy.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The rate prompt the deal dialog shows after a deal (the DI's RateAppPrompter), following the
 * Remote Config values of stubs/remote-config.json (every 7 days, the in-app review).
 */
@RunWith(RobolectricTestRunner::class)
class RateAppPrompterTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    private lateinit var component: ApplicationComponent
    private lateinit var activity: FragmentActivity
    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private val day = 24 * 60 * 60 * 1000L

    /** The Remote Config values the prompter reads (set by the test, restored after it). */
    @Suppress("UNCHECKED_CAST")
    private val remoteValues = FirebaseRemoteConfig::class.java.getDeclaredField("values")
        .apply { isAccessible = true }.get(FirebaseRemoteConfig.getInstance()) as MutableMap<String, String>
    /**
     * Copied when the test instance is built, before any test body writes, so tearDown can put
     * back the values as they were.
     */
    private val savedValues = HashMap(remoteValues)

    @Before
    fun setUp() {
        component = SignedInUser.component
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        remoteValues.clear()
        remoteValues.putAll(savedValues)
    }

    /**
     * A getter, so each read goes through the container again rather than keeping one preferences
     * object.
     */
    private val preferences get() = component.preferencesContainer.get().getPreferences()

    @Test
    fun theInAppReviewIsAskedForOncePerConfiguredInterval() {
        val prompter = component.rateAppPrompter.get()
        prompter.promptForRating(activity)
        val shown = preferences.lastTimeRateAppDialogShown
        // The 5,000 ms tolerance allows for the time between the prompt and this check.
        assertEquals(System.currentTimeMillis().toDouble(), shown.toDouble(), 5_000.0)
        assertNull("the system review, not the app's own screen", shadowOf(activity).nextStartedActivity)

        // Six days back is inside the 7-day interval, so the prompt must leave the timestamp
        // alone; the assertion accepts any value still at least 6 days old.
        preferences.lastTimeRateAppDialogShown = System.currentTimeMillis() - 6 * day
        prompter.promptForRating(activity)
        assertTrue("not again within 7 days", System.currentTimeMillis() - preferences.lastTimeRateAppDialogShown >= 6 * day)

        // Eight days back is past the interval, so the prompt shows again and the timestamp moves
        // to now, less than a day old.
        preferences.lastTimeRateAppDialogShown = System.currentTimeMillis() - 8 * day
        prompter.promptForRating(activity)
        assertTrue("again after 7 days", System.currentTimeMillis() - preferences.lastTimeRateAppDialogShown < day)
    }

    @Test
    fun withoutTheSystemReviewTheRateScreenOpensAndRateOrLaterEndIt() {
        // Written straight into the reflected map; tearDown restores the saved value.
        remoteValues["appFeedbackIsSystem"] = "false"
        component.rateAppPrompter.get().promptForRating(activity)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(RateApplicationActivity::class.java.name, opened.component?.className)

        // The started intent is passed on, so the rate screen gets whatever extras the prompter
        // put in it.
        val rate = Robolectric.buildActivity(RateApplicationActivity::class.java, opened).setup().get()
        rate.findViewById<android.view.View>(R.id.rateButton).performClick()
        val store = shadowOf(rate).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store link is built from the app's own package name.
        assertEquals("market://details?id=${rate.packageName}", store.dataString)

        rate.findViewById<android.view.View>(R.id.laterButton).performClick()
        assertTrue(rate.isFinishing)
    }

    @Test
    fun aFailedReviewRequestIsReportedWithItsErrorCode() {
        val prompter = component.rateAppPrompter.get()
        val failure = ReviewException(-1)
        InAppReviewListener(ReviewManagerFactory.create(activity), activity, prompter).onComplete(Tasks.forException(failure))
        // Idling the main looper lets any posted reporting run before the recorded lists are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(FirebaseCrashlytics.recordedExceptions.contains(failure))
        val error = FirebaseAnalytics.loggedEvents.last { it.name == "didError" }.params!!
        assertEquals("ReviewException", error.getString("name"))
        assertEquals("Failed to show in-app review with code -1", error.getString("error"))
    }
}
