package ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Reports the banner slot's native ad events to the fragment's analytics with the given params
 * (placement and type "Native").
 */
class TrackingAdListener(
    val fragment: UniversalBannerFragment,
    val analyticsParams: Map<String, String>,
) : AdListener() {
    override fun onAdImpression() {
        fragment.trackerGroup?.trackEvent("adDidDisplay", analyticsParams)
    }

    override fun onAdClicked() {
        fragment.trackerGroup?.trackEvent("adDidClick", analyticsParams)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Only the error text is sent, under key "error", as didError.
        fragment.trackerGroup?.trackEvent("didError", mapOf("error" to adError.message))
    }
}
