// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads): InterstitialAd. show plays it:
// shown, impression, then dismissed.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * show ignores its activity and draws nothing; callbacks reach the listener set when the posted
 * task runs.
 */
public final class InterstitialAd {
    private final String adUnitId;
    private InterstitialAdEventListener listener;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        System.out.println("[stand-in Yandex] interstitial show " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            InterstitialAdEventListener current = listener;
            if (current == null) {
                return;
            }
            current.onAdShown();
            current.onAdImpression(() -> "{\"adUnitId\":\"" + adUnitId + "\",\"format\":\"interstitial\"}");
            current.onAdDismissed();
        });
    }
}
