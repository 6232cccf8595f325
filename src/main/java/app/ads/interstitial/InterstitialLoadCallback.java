/*
 * Receives the AdMob load result and writes it into the loader held in target. A loaded ad is
 * stored with the current time, which consumeAd later checks against its one-hour limit. A failure
 * clears both fields and launches reloadAfterFailure in the loader's scope, so the retry runs in a
 * coroutine rather than in the callback. Only type 0 changes state; any other type passes through
 * both switches with no effect.
 */
package app.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;

/**
 * The load callback of GoogleInterstitialLoader (type 0; the merged mediation-adapter types are
 * not part of this app). target must be the loader, or the cast throws.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    // 0: GoogleInterstitialLoader
    public final int type;
    /**
     * Held as Object and cast per type, so the callback can be built with any target. The cast
     * runs only when a load result arrives.
     */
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
                Intrinsics.checkNotNullParameter(ad, "loadedAd");
                GoogleInterstitialLoader googleInterstitialLoader = (GoogleInterstitialLoader) target;
                googleInterstitialLoader.loadedAd = ad;
                googleInterstitialLoader.loadedAtMillis = System.currentTimeMillis();
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(adError, "adError");
                GoogleInterstitialLoader googleInterstitialLoader = (GoogleInterstitialLoader) target;
                // Both fields are reset together so that a loadedAtMillis of 0 keeps meaning "no
                // ad" for consumeAd.
                googleInterstitialLoader.loadedAd = null;
                googleInterstitialLoader.loadedAtMillis = 0L;
                BuildersKt.launch(googleInterstitialLoader.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ReloadAfterFailureKt.reloadAfterFailure(googleInterstitialLoader, continuation));
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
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
