/*
 * Forwards Vungle ad lifecycle callbacks to the listener returned by VungleInterstitialAdapter.e.
 * Each call is guarded by a null check, so events that arrive with no listener are dropped. Start
 * maps to onAdOpened and end maps to onAdClosed. Load, load failure, click and leaving the
 * application map to their same-named calls. Load and play failures are first turned into an
 * AdError and logged, but only load failures are forwarded, and impressions are ignored.
 */
package app.vungle;

import android.util.Log;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.vungle.ads.VungleError;
import com.vungle.ads.f0_2;
import com.vungle.ads.s0_2;
import com.vungle.mediation.VungleInterstitialAdapter;

public final class VungleAdEventForwarder implements s0_2 {
    public final VungleInterstitialAdapter adapter;

    @Override
    public final void onAdImpression(f0_2 ad) {
    }

    public VungleAdEventForwarder(VungleInterstitialAdapter vungleInterstitialAdapter) {
        this.adapter = vungleInterstitialAdapter;
    }

    @Override
    public final void onAdFailedToPlay(f0_2 ad, VungleError vungleError) {
        AdError adError = VungleMediationAdapter.getAdError(vungleError);
        Log.w(VungleMediationAdapter.TAG, adError.toString());
    }

    @Override
    public final void onAdLeftApplication(f0_2 ad) {
        if (VungleInterstitialAdapter.e(this.adapter) != null) {
            VungleInterstitialAdapter.e(this.adapter).onAdLeftApplication(this.adapter);
        }
    }

    @Override
    public final void onAdStart(f0_2 ad) {
        if (VungleInterstitialAdapter.e(this.adapter) != null) {
            VungleInterstitialAdapter.e(this.adapter).onAdOpened(this.adapter);
        }
    }

    @Override
    public final void onAdEnd(f0_2 ad) {
        if (VungleInterstitialAdapter.e(this.adapter) != null) {
            VungleInterstitialAdapter.e(this.adapter).onAdClosed(this.adapter);
        }
    }

    @Override
    public final void onAdClicked(f0_2 ad) {
        if (VungleInterstitialAdapter.e(this.adapter) != null) {
            VungleInterstitialAdapter.e(this.adapter).onAdClicked(this.adapter);
        }
    }

    @Override
    public final void onAdLoaded(f0_2 ad) {
        if (VungleInterstitialAdapter.e(this.adapter) != null) {
            VungleInterstitialAdapter.e(this.adapter).onAdLoaded(this.adapter);
        }
    }

    @Override
    public final void onAdFailedToLoad(f0_2 ad, VungleError vungleError) {
        // The same AdError instance is both logged and handed to the listener, so the log text
        // matches what the listener receives.
        AdError adError = VungleMediationAdapter.getAdError(vungleError);
        Log.w(VungleMediationAdapter.TAG, adError.toString());
        if (VungleInterstitialAdapter.e(this.adapter) != null) {
            VungleInterstitialAdapter.e(this.adapter).onAdFailedToLoad(this.adapter, adError);
        }
    }
}
