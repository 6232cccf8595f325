// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads): InterstitialAdLoader. Every
// request is served at once to the listener set when it was made.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequestConfiguration;

public final class InterstitialAdLoader {
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        System.out.println("[stand-in Yandex] interstitial load " + configuration.getAdUnitId());
        InterstitialAdLoadListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) {
                target.onAdLoaded(new InterstitialAd(configuration.getAdUnitId()));
            }
        });
    }
}
