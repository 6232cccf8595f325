/*
 * Keeps at most one preloaded AdMob interstitial and hands it out on request. The constructor
 * starts the first load. InterstitialLoadCallback then writes the ad and its load time into
 * loadedAd and loadedAtMillis, or clears both and launches a retry on the scope. consumeAd reads
 * and clears that pair and starts the next load on every call, so the cache is refilled whether or
 * not an ad was returned.
 */
package app.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import one.cryptoguru.cryptotradingacademy.R;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

import app.analytics.TrackerGroup;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleInterstitialLoader implements InterstitialSource {
    public final Context context;
    public final TrackerGroup analytics;
    public final AdRequest request;
    public final CoroutineScope scope;
    public InterstitialAd loadedAd;
    public long loadedAtMillis;

    public GoogleInterstitialLoader(Context context, TrackerGroup analytics) {
        this.context = context;
        this.analytics = analytics;
        AdRequest adRequestBuild = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(adRequestBuild, "Builder().build()");
        this.request = adRequestBuild;
        // The default dispatcher plus handler 0 runs retry coroutines launched after a failed load
        // off the main thread, and CoroutineErrorHandler logs any exception they throw.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault().plus(new CoroutineErrorHandler(0)));
        loadAd();
    }

    @Override
    public final LoadedInterstitial consumeAd() {
        // ads loaded more than an hour ago are discarded
        InterstitialAd interstitialAd = (this.loadedAtMillis == 0 || System.currentTimeMillis() - this.loadedAtMillis > 3600000) ? null : this.loadedAd;
        this.loadedAd = null;
        this.loadedAtMillis = 0L;
        loadAd();
        if (interstitialAd != null) {
            return new LoadedInterstitial(interstitialAd, this.analytics);
        }
        return null;
    }

    public final void loadAd() {
        InterstitialAd.load(this.context, this.context.getString(R.string.ad_mob_interstitial_transitions), this.request, new InterstitialLoadCallback(this, 0));
    }
}
