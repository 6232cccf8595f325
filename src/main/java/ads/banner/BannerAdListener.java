/*
 * Handles banner ad events for one YandexBanner holder and the activity that hosts it. If a load
 * finishes after the activity is destroyed, the holder's banner view is destroyed at once.
 * Impressions are tracked as "adDidDisplay" with the params given at construction. Load failures
 * are tracked as "didError" with the error description. The leave, return and click callbacks do
 * nothing.
 */
package ads.banner;

import android.app.Activity;

import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import java.util.Map;

import app.analytics.TrackerGroup;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.Pair;

public final class BannerAdListener implements BannerAdEventListener {

    public final YandexBanner holder;
    public final Map eventParams;
    public final Activity activity;

    public BannerAdListener(Activity activity, YandexBanner holder, Map eventParams) {
        this.activity = activity;
        this.holder = holder;
        this.eventParams = eventParams;
    }


    @Override
    public final void onAdLoaded() {
        // The host screen is already gone, so the freshly loaded banner is released.
        if (activity.isDestroyed()) {
            // The holder may not have a view yet, so the view is null-checked before destroy is
            // called.
            BannerAdView bannerView = this.holder.bannerView;
            if (bannerView != null) {
                bannerView.destroy();
            }
        }
    }

    @Override
    public final void onImpression(ImpressionData impressionData) {
        this.holder.analytics.trackEvent("adDidDisplay", this.eventParams);
    }

    @Override
    public final void onLeftApplication() {
    }

    @Override
    public final void onReturnedToApplication() {
    }

    @Override
    public final void onAdFailedToLoad(AdRequestError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Only the error description is sent here; eventParams is not attached, so failure events
        // carry no placement data.
        TrackerGroup analytics = this.holder.analytics;
        String description = error.getDescription();
        analytics.trackEvent("didError", MapsKt.mapOf(new Pair("error", description)));
    }

    @Override
    public final void onAdClicked() {
    }

}
