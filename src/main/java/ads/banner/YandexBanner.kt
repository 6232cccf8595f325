/*
 * Wraps a Yandex banner view behind the BannerProvider contract, using one ad unit id for every
 * placement. createView builds the view, sizes it as a sticky banner matching the screen width,
 * and attaches a listener carrying the placement key. load then requests an ad into that view.
 */
package ads.banner

import android.app.Activity
import android.view.View
import app.analytics.TrackerGroup
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import kotlin.math.roundToInt
import one.cryptoguru.cryptotradingacademy.R

/**
 * Обертка над Yandex Banner
 */
class YandexBanner(@JvmField val analytics: TrackerGroup) : BannerProvider {
    @JvmField
    var bannerView: BannerAdView? = null

    override fun load() {
        // A new request is built on each load call rather than being kept as a field.
        bannerView?.loadAd(AdRequest.Builder().build())
    }

    override fun createView(
        activity: Activity,
        isPhone: Boolean,
        bannerPlacement: AdPlacement
    ): View {
        bannerView = BannerAdView(activity)

        val displayMetrics = activity.resources.displayMetrics
        // Converts the screen width from pixels to dp. For example, 1080 px at density 2.75 gives
        // 392.7, which rounds to 393.
        val adWidth = (displayMetrics.widthPixels / displayMetrics.density).roundToInt()

        bannerView?.setAdSize(BannerAdSize.stickySize(activity, adWidth))
        bannerView?.setAdUnitId(activity.getString(R.string.yandex_ad_banner_id))

        // This map goes to the listener together with the activity and this provider, so the
        // listener gets the placement key and the "Banner" type.
        val adWidthParameters = mapOf(
            "placement" to bannerPlacement.key,
            "type" to "Banner"
        )
        bannerView?.setBannerAdEventListener(
            BannerAdListener(
                activity,
                this,
                adWidthParameters
            )
        )

        return bannerView!!
    }

    override fun destroy() {
        bannerView?.destroy()
    }
}
