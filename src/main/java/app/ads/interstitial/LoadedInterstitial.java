/*
 * Pairs a loaded AdMob or Yandex interstitial with the tracker that reports its events, and
 * records which kind it is in type so InterstitialPresenter can cast the ad back. The two
 * constructors differ only in that tag. Both fill eventParams with the same placement and type
 * pair that YandexAdEventListener sends.
 */
package app.ads.interstitial;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Map;

import app.analytics.TrackerGroup;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class LoadedInterstitial {
    // 0 for an AdMob ad, 1 for a Yandex ad
    public final int type;
    /**
     * Held as Object because it can be either SDK's ad class; type says which cast applies.
     */
    public final Object ad;
    public final TrackerGroup analyticsInteractor;
    public final Map eventParams;

    public LoadedInterstitial(InterstitialAd ad, TrackerGroup analyticsInteractor) {
        this.type = 0;
        Intrinsics.checkNotNullParameter(analyticsInteractor, "analyticsInteractor");
        this.ad = ad;
        this.analyticsInteractor = analyticsInteractor;
        this.eventParams = MapsKt.mapOf(new Pair("placement", "transitions"), new Pair("type", "Interstitial"));
    }

    public LoadedInterstitial(com.yandex.mobile.ads.interstitial.InterstitialAd ad, TrackerGroup analyticsInteractor) {
        this.type = 1;
        Intrinsics.checkNotNullParameter(analyticsInteractor, "analyticsInteractor");
        this.ad = ad;
        this.analyticsInteractor = analyticsInteractor;
        this.eventParams = MapsKt.mapOf(new Pair("placement", "transitions"), new Pair("type", "Interstitial"));
    }
}
