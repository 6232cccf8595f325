/*
 * Forwards a shown Yandex interstitial's events to analytics, using the LoadedInterstitial's
 * tracker and parameters. Shown, click, dismiss and failed-to-show each send one named event, and
 * impressions are ignored. When the ad is shown, it first runs the callback from
 * InterstitialPresenter, which resets the transition count and saves the show time.
 */
package app.ads.interstitial;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class YandexAdEventListener implements InterstitialAdEventListener {
    public final Function0 onShown;
    public final LoadedInterstitial loadedInterstitial;
    public final InterstitialAd interstitialAd;

    public YandexAdEventListener(Function0 function0, LoadedInterstitial loadedInterstitial, InterstitialAd interstitialAd) {
        this.onShown = function0;
        this.loadedInterstitial = loadedInterstitial;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public final void onAdClicked() {
        LoadedInterstitial loadedInterstitial = this.loadedInterstitial;
        loadedInterstitial.analyticsInteractor.trackEvent("adDidClick", loadedInterstitial.eventParams);
    }

    @Override
    public final void onAdDismissed() {
        // Dismissal and a failed display both end this ad's use, so each path detaches this
        // listener from the ad, around its final tracked event.
        this.interstitialAd.setAdEventListener(null);
        LoadedInterstitial loadedInterstitial = this.loadedInterstitial;
        loadedInterstitial.analyticsInteractor.trackEvent("adDidHide", loadedInterstitial.eventParams);
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        LoadedInterstitial loadedInterstitial = this.loadedInterstitial;
        loadedInterstitial.analyticsInteractor.trackEvent("adDidFailToDisplay", loadedInterstitial.eventParams);
        this.interstitialAd.setAdEventListener(null);
    }

    @Override
    public final void onAdImpression(ImpressionData impressionData) {
    }

    @Override
    public final void onAdShown() {
        // Runs before tracking, so the show time is saved even if trackEvent throws.
        this.onShown.invoke();
        LoadedInterstitial loadedInterstitial = this.loadedInterstitial;
        loadedInterstitial.analyticsInteractor.trackEvent("adDidDisplay", loadedInterstitial.eventParams);
    }
}
