package ads.banner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.util.Map;

import app.analytics.TrackerGroup;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Reports an AdMob banner's events to analytics with its placement key and type "Banner", as
 * BannerAdListener does for the Yandex banner.
 */
public final class AdMobBannerListener extends AdListener {
    public final TrackerGroup analytics;
    public final Map<String, String> eventParams;

    public AdMobBannerListener(String placementKey, TrackerGroup analytics) {
        this.analytics = analytics;
        this.eventParams = MapsKt.mapOf(new Pair<>("placement", placementKey), new Pair<>("type", "Banner"));
    }

    @Override
    public final void onAdImpression() {
        this.analytics.trackEvent("adDidDisplay", this.eventParams);
    }

    @Override
    public final void onAdClicked() {
        this.analytics.trackEvent("adDidClick", this.eventParams);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // Only the error text is sent, under key "error", as didError.
        this.analytics.trackEvent("didError", MapsKt.mapOf(new Pair<>("error", adError.getMessage())));
    }
}
