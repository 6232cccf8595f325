/*
 * Receives Yandex load results for a YandexInterstitialLoader. A loaded ad goes into the loader's
 * loadedAd for consumeAd to hand out. A failure launches reloadAfterFailure in the loader's scope,
 * whose handler logs any exception. Unlike the AdMob path, no load time is stored, and a failure
 * leaves loadedAd as it was.
 */
package app.ads.interstitial;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;

public final class YandexAdLoadListener implements InterstitialAdLoadListener {
    public final YandexInterstitialLoader loader;

    public YandexAdLoadListener(YandexInterstitialLoader yandexInterstitialLoader) {
        this.loader = yandexInterstitialLoader;
    }

    @Override
    public final void onAdFailedToLoad(AdRequestError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        YandexInterstitialLoader yandexInterstitialLoader = this.loader;
        BuildersKt.launch(yandexInterstitialLoader.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ReloadAfterFailureKt.reloadAfterFailure(yandexInterstitialLoader, continuation));
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        this.loader.loadedAd = interstitialAd;
    }
}
