/*
 * Forwards Vungle ad callbacks to the listener object returned by VungleInterstitialAdapter.d,
 * null-checking it before every call. Load failures are converted to an AdError, logged and
 * forwarded. A click is reported as both a click and an open, in that order. A successful load
 * goes to VungleInterstitialAdapter.i instead of the listener, play failures are only logged, and
 * start, end and impression events are ignored.
 */
package app.vungle;

import android.util.Log;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.vungle.ads.VungleError;
import com.vungle.ads.f0_2;
import com.vungle.ads.s_2;
import com.vungle.mediation.VungleInterstitialAdapter;

public final class VungleAdClickForwarder implements s_2 {
    public final VungleInterstitialAdapter adapter;

    @Override
    public final void onAdEnd(f0_2 ad) {
    }

    @Override
    public final void onAdImpression(f0_2 ad) {
    }

    @Override
    public final void onAdStart(f0_2 ad) {
    }

    public VungleAdClickForwarder(VungleInterstitialAdapter vungleInterstitialAdapter) {
        this.adapter = vungleInterstitialAdapter;
    }

    @Override
    public final void onAdLoaded(f0_2 ad) {
        VungleInterstitialAdapter.i(this.adapter);
    }

    @Override
    public final void onAdFailedToLoad(f0_2 ad, VungleError vungleError) {
        AdError adError = VungleMediationAdapter.getAdError(vungleError);
        Log.w(VungleMediationAdapter.TAG, adError.toString());
        // The listener is fetched again for each use, so the current value at call time is what
        // gets checked and called.
        if (VungleInterstitialAdapter.d(this.adapter) != null) {
            VungleInterstitialAdapter.d(this.adapter).onAdFailedToLoad(this.adapter, adError);
        }
    }

    @Override
    public final void onAdFailedToPlay(f0_2 ad, VungleError vungleError) {
        AdError adError = VungleMediationAdapter.getAdError(vungleError);
        Log.w(VungleMediationAdapter.TAG, adError.toString());
    }

    @Override
    public final void onAdLeftApplication(f0_2 ad) {
        if (VungleInterstitialAdapter.d(this.adapter) != null) {
            VungleInterstitialAdapter.d(this.adapter).onAdLeftApplication(this.adapter);
        }
    }

    @Override
    public final void onAdClicked(f0_2 ad) {
        if (VungleInterstitialAdapter.d(this.adapter) != null) {
            VungleInterstitialAdapter.d(this.adapter).onAdClicked(this.adapter);
            VungleInterstitialAdapter.d(this.adapter).onAdOpened(this.adapter);
        }
    }
}
