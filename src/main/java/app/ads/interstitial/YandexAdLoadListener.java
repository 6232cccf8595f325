package app.ads.interstitial;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;

import app.utils.ComparisonUtils;

import app.runtime.KotlinIntrinsics;

public final class YandexAdLoadListener implements InterstitialAdLoadListener {
    public final YandexInterstitialLoader loader;

    public YandexAdLoadListener(YandexInterstitialLoader yandexInterstitialLoader) {
        this.loader = yandexInterstitialLoader;
    }

    @Override
    public final void onAdFailedToLoad(AdRequestError error) {
        KotlinIntrinsics.checkNotNullParameter(error, "error");
        YandexInterstitialLoader yandexInterstitialLoader = this.loader;
        // Failure leaves loader.loadedAd as it is. It is handled by YandexLoadFailureBlock on the
        // loader's scope.
        ComparisonUtils.launch(yandexInterstitialLoader.scope, null, 0, new YandexLoadFailureBlock(yandexInterstitialLoader, null), 3);
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        KotlinIntrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        // This replaces any ad that has not yet been consumed.
        this.loader.loadedAd = interstitialAd;
    }
}
