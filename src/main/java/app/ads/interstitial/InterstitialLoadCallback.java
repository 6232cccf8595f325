package app.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.callbacks.AdLoadObserver;

import app.di.DivBackgroundBinder;

import app.mediation.fullscreen.FullscreenAdapter;
import app.mediation.interstitial.InterstitialAdapter;

import app.utils.ComparisonUtils;

import app.runtime.KotlinIntrinsics;

/**
 * One class serves three targets. The type picks the branch, and target must be of the matching
 * class or the cast throws.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    // 0: GoogleInterstitialLoader, 1: InterstitialAdapter, otherwise: FullscreenAdapter
    public final int type;
    public final Object target;

    public InterstitialLoadCallback(Object self, int type) {
        this.type = type;
        this.target = self;
    }

    public final void handleAdLoaded(InterstitialAd ad) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                // Only the loader branch records the load time. consumeAd uses that time to expire
                // old ads.
                KotlinIntrinsics.checkNotNullParameter(ad, "loadedAd");
                GoogleInterstitialLoader googleInterstitialLoader = (GoogleInterstitialLoader) target;
                googleInterstitialLoader.loadedAd = ad;
                googleInterstitialLoader.loadedAtMillis = System.currentTimeMillis();
                return;
            case 1:
                // The adapter branches call super first, notify their listener, and then attach
                // the content callback.
                super.onAdLoaded(ad);
                InterstitialAdapter adapter = (InterstitialAdapter) target;
                adapter.listener.onAdLoaded();
                ad.setFullScreenContentCallback(adapter.fullScreenContentCallback);
                adapter.adHolder.ad = ad;
                AdLoadObserver observer = adapter.loadObserver;
                if (observer != null) {
                    ((DivBackgroundBinder) observer).putEntry();
                    return;
                }
                return;
            default:
                super.onAdLoaded(ad);
                FullscreenAdapter fullscreenAdapter = (FullscreenAdapter) target;
                fullscreenAdapter.listener.onAdLoaded();
                ad.setFullScreenContentCallback(fullscreenAdapter.fullScreenContentCallback);
                fullscreenAdapter.adHolder.ad = ad;
                AdLoadObserver fullscreenObserver = fullscreenAdapter.loadObserver;
                if (fullscreenObserver != null) {
                    ((DivBackgroundBinder) fullscreenObserver).putEntry();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                KotlinIntrinsics.checkNotNullParameter(adError, "adError");
                GoogleInterstitialLoader googleInterstitialLoader = (GoogleInterstitialLoader) target;
                // Zeroing both fields makes consumeAd return null until a later load succeeds. The
                // failure is then handled on the loader's own scope.
                googleInterstitialLoader.loadedAd = null;
                googleInterstitialLoader.loadedAtMillis = 0L;
                ComparisonUtils.launch(googleInterstitialLoader.scope, null, 0, new GoogleLoadFailureBlock(googleInterstitialLoader, null), 3);
                return;
            case 1:
                super.onAdFailedToLoad(adError);
                ((InterstitialAdapter) target).listener.onAdFailedToLoad(adError.getCode(), adError.toString());
                return;
            default:
                super.onAdFailedToLoad(adError);
                ((FullscreenAdapter) target).listener.onAdFailedToLoad(adError.getCode(), adError.toString());
                return;
        }
    }

    /**
     * Every branch does the same cast. The SDK's generic callback is routed to handleAdLoaded.
     */
    @Override
    public final void onAdLoaded(Object ad) {
        switch (this.type) {
            case 0:
                handleAdLoaded((InterstitialAd) ad);
                return;
            case 1:
                handleAdLoaded((InterstitialAd) ad);
                return;
            default:
                handleAdLoaded((InterstitialAd) ad);
                return;
        }
    }
}
