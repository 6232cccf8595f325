package ads

import ads.revenue.PaidEventListener
import adstate.AdEvent
import android.view.View
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Puts a loaded native ad into the banner slot's native views and keeps it on the fragment, which
 * destroys it with its view. An earlier ad of the slot is destroyed first.
 */
class NativeAdLoadedListener(
    val fragment: UniversalBannerFragment,
    val event: AdEvent,
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        fragment.nativeAd?.destroy()
        fragment.nativeAd = nativeAd
        fragment.trackerGroup?.let {
            nativeAd.setOnPaidEventListener(PaidEventListener(it, event.placement.key, "Native"))
        }
        with(fragment.binding ?: return) {
            titleTextView.text = nativeAd.headline
            bodyTextView.text = nativeAd.body
            actionButton.text = nativeAd.callToAction
            nativeAdView.headlineView = titleTextView
            nativeAdView.bodyView = bodyTextView
            nativeAdView.callToActionView = actionButton
            nativeAdView.imageView = adPictureImageView
            nativeAdView.visibility = View.VISIBLE
            nativeAdView.setNativeAd(nativeAd)
        }
    }
}
