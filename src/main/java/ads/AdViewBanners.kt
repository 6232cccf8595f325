package ads

import ads.banner.AdMobBannerListener
import ads.revenue.PaidEventListener
import app.analytics.TrackerGroup
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/**
 * Reports the banner's events to analytics under the placement key, with type "Banner".
 */
fun AdView.trackAdEvents(placement: String, analytics: TrackerGroup) {
    adListener = AdMobBannerListener(placement, analytics)
}

/**
 * Loads the placement's banner into this view. The ad unit id is the placement's string resource
 * ad_mob_banner_<placement> unless the layout set one; paid events go to analytics.
 */
fun AdView.loadBanner(placement: String, adRequest: AdRequest, analytics: TrackerGroup) {
    if (adSize == null) {
        adSize = AdSize.BANNER
    }
    if (adUnitId == null) {
        adUnitId = context.getString(
            resources.getIdentifier("ad_mob_banner_$placement", "string", context.packageName)
        )
    }
    setOnPaidEventListener(PaidEventListener(analytics, placement, "Banner"))
    loadAd(adRequest)
}

/** The name other screens give loadBanner. */
fun AdView.loadAd(placement: String, adRequest: AdRequest, analytics: TrackerGroup) =
    loadBanner(placement, adRequest, analytics)
