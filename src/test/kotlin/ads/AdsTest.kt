/*
 * Exercises the rewarded managers and interstitial loaders under Robolectric on a plain
 * FragmentActivity. They use a PreferencesContainer in the app's files directory and a
 * TrackerGroup of FirebaseTracker, AppMetricaTracker and AdjustTracker. Results are read back from
 * FirebaseAnalytics.loggedEvents, filtered by event name, and each loop pass clears that list so
 * its counts belong to one class. idle() drains the main looper after every call that posts work,
 * so queued callbacks have run before the asserts. Each test runs the same steps over two classes
 * and names the class in every assertion message.
 */
package ads

import ads.banner.AdsConfig
import ads.reward.RewardedAdManager
import ads.reward.RewardedAdManager2
import ads.reward.RewardedPlacement
import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ads.interstitial.GoogleInterstitialLoader
import app.ads.interstitial.InterstitialPresenter
import app.ads.interstitial.YandexInterstitialLoader
import app.analytics.AdjustTracker
import app.analytics.AppMetricaTracker
import app.analytics.FirebaseTracker
import app.analytics.TrackerGroup
import app.analytics2.PreferencesContainer
import app.analytics2.PreferencesTask
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.soldetra.cryptotradingacademy.CloseAfterTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app's rewarded and interstitial ad classes over the ad stand-ins (stubs/), built as the DI
 * builds them (SwitchingProvider cases 1, 3, 4, 5) without the rest of the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: FragmentActivity
    private lateinit var preferences: PreferencesContainer
    private lateinit var analytics: TrackerGroup

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        preferences = PreferencesContainer(app.filesDir.absolutePath)
        preferences.executor.execute(PreferencesTask(preferences, 1))
        analytics = TrackerGroup(listOf(FirebaseTracker(FirebaseCrashlytics.getInstance()), AppMetricaTracker(), AdjustTracker()))
        // Cleared here as well, so events from an earlier test never reach the first loop pass.
        FirebaseAnalytics.loggedEvents.clear()
    }

    /**
     * Runs every message queued on the main looper up to now.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun events(name: String) = FirebaseAnalytics.loggedEvents.filter { it.name == name }

    @Test
    fun rewardedPlacementGrantsItsRewardToTheCaller() {
        for (provider in listOf(
            RewardedAdManager(app, analytics, AdsConfig(), preferences),
            RewardedAdManager2(app, analytics, preferences),
        )) {
            FirebaseAnalytics.loggedEvents.clear()
            var rewards = 0
            provider.ensureLoaded(RewardedPlacement.TRADING_REWARDED)
            idle()
            // ensureLoaded followed by idle must leave an ad ready; the !! fails the test if
            // takeAd returns null.
            val ad = provider.takeAd(RewardedPlacement.TRADING_REWARDED)!!
            // Set before show, so the reward callback is counted.
            ad.onRewardEarned = { rewards++ }
            ad.show(activity)
            idle()

            val name = provider.javaClass.simpleName
            assertEquals(name, 1, rewards)
            // The TRADING_REWARDED placement is logged as "bonusAdWatchingTradingAsset". single()
            // also fails if adDidReward was logged zero times or more than once.
            assertEquals(name, "bonusAdWatchingTradingAsset", events("adDidReward").single().params!!.getString("placement"))
            assertEquals(name, 1, events("adDidHide").size)
            // That ad was handed out once; takeAd already loads the next one.
            idle()
            assertTrue(name, provider.takeAd(RewardedPlacement.TRADING_REWARDED) != null)
        }
    }

    @Test
    fun interstitialShowsOnceCountAndTimeAreReached() {
        // stubs/remote-config.json: 60 s between ads; shown when the count hits a random target in
        // [3, 6) or passes 6.
        for (loader in listOf(GoogleInterstitialLoader(app, analytics), YandexInterstitialLoader(app, analytics))) {
            FirebaseAnalytics.loggedEvents.clear()
            val presenter = InterstitialPresenter(loader, preferences)
            idle()
            // One base time serves the offsets below and the final check that the last-shown time
            // moved forward.
            val now = System.currentTimeMillis()
            val name = loader.javaClass.simpleName

            // 10 s since the last ad is under the 60 s gap, so even a count of 7, past 6, shows
            // nothing.
            preferences.getPreferences().lastTimeFullscreenAdShown = now - 10_000
            presenter.transitionCount = 7
            presenter.showAd(activity)
            idle()
            assertEquals("$name: time not reached", 0, events("adDidDisplay").size)

            // 61 s clears the gap, but a count of 2 is below the lowest possible target of 3, so
            // still nothing shows.
            preferences.getPreferences().lastTimeFullscreenAdShown = now - 61_000
            presenter.transitionCount = 2
            presenter.showAd(activity)
            idle()
            assertEquals("$name: count not reached", 0, events("adDidDisplay").size)

            // Both conditions are met now, with 61 s and a count of 7. One ad shows, the count
            // resets to 0 and the stored time becomes now or later.
            presenter.transitionCount = 7
            presenter.showAd(activity)
            idle()
            assertEquals(name, 1, events("adDidDisplay").size)
            assertEquals(name, 0, presenter.transitionCount)
            assertTrue(name, preferences.getPreferences().lastTimeFullscreenAdShown >= now)
        }
    }
}
