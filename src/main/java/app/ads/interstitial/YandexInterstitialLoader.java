/*
 * Keeps at most one preloaded Yandex interstitial. The constructor creates an
 * InterstitialAdLoader, registers a YandexAdLoadListener that fills loadedAd, builds a request
 * configuration from the ad unit id in resources, and starts the first load. consumeAd takes and
 * clears loadedAd and starts another load on every call. There is no age limit, so an ad is
 * returned however long ago it loaded.
 */
package app.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import one.cryptoguru.cryptotradingacademy.R;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

import app.analytics.TrackerGroup;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.jvm.internal.Intrinsics;

public final class YandexInterstitialLoader implements InterstitialSource {
    public final TrackerGroup analytics;
    public final CoroutineScope scope;
    public final InterstitialAdLoader loader;
    public final AdRequestConfiguration adRequestConfig;
    public InterstitialAd loadedAd;

    public YandexInterstitialLoader(Context context, TrackerGroup analytics) {
        this.analytics = analytics;
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault().plus(new CoroutineErrorHandler(1)));
        InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(context);
        // The listener is set before the loadAd call below, so the first result has a receiver.
        interstitialAdLoader.setAdLoadListener(new YandexAdLoadListener(this));
        this.loader = interstitialAdLoader;
        String string = context.getString(R.string.yandex_ad_interstitial_id);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026andex_ad_interstitial_id)");
        AdRequestConfiguration adRequestConfigurationBuild = new AdRequestConfiguration.Builder(string).build();
        this.adRequestConfig = adRequestConfigurationBuild;
        this.loader.loadAd(this.adRequestConfig);
    }

    @Override
    public final LoadedInterstitial consumeAd() {
        InterstitialAd interstitialAd = this.loadedAd;
        this.loadedAd = null;
        // Every load reuses the one request configuration built in the constructor.
        this.loader.loadAd(this.adRequestConfig);
        if (interstitialAd != null) {
            return new LoadedInterstitial(interstitialAd, this.analytics);
        }
        return null;
    }
}
