/*
 * Builds ApplicationComponent twice under Robolectric, once after setting the network country to
 * "ru" and once after setting it to "de". For each, it checks the class of the interstitial
 * loader, the rewarded manager and the banner the component yields. The country is set through the
 * TelephonyManager shadow before each component is built, so each group of asserts reads a
 * component made with that country already in place.
 */
package ads

import ads.banner.AdMobBanner
import ads.banner.YandexBanner
import ads.reward.RewardedAdManager
import ads.reward.RewardedAdManager2
import android.telephony.TelephonyManager
import app.ads.interstitial.GoogleInterstitialLoader
import app.ads.interstitial.YandexInterstitialLoader
import app.di.ApplicationComponent
import com.soldetra.cryptotradingacademy.CloseAfterTest
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The DI picks the ad network by the network country: "ru" gets Yandex, any other country AdMob.
 */
@RunWith(RobolectricTestRunner::class)
class AdRegionTest {

    @get:Rule val closeAfterTest = CloseAfterTest()

    @Test
    fun regionRuPicksYandexAndOtherCountriesAdMob() {
        val app = RuntimeEnvironment.getApplication()
        // shadowOf gives Robolectric's shadow of the app's TelephonyManager, whose
        // setNetworkCountryIso changes the country that service reports.
        val telephony = shadowOf(app.getSystemService(TelephonyManager::class.java))

        telephony.setNetworkCountryIso("ru")
        val ru = ApplicationComponent(ApplicationContextModule(app))
        assertTrue(ru.interstitialAdProvider.get() is YandexInterstitialLoader)
        assertTrue(ru.rewardedAdProvider.get() is RewardedAdManager2)
        assertTrue(ApplicationComponent.createBannerAds(ru) is YandexBanner)

        telephony.setNetworkCountryIso("de")
        val de = ApplicationComponent(ApplicationContextModule(app))
        assertTrue(de.interstitialAdProvider.get() is GoogleInterstitialLoader)
        assertTrue(de.rewardedAdProvider.get() is RewardedAdManager)
        assertTrue(ApplicationComponent.createBannerAds(de) is AdMobBanner)
    }
}
