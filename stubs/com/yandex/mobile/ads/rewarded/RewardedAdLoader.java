// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads): RewardedAdLoader. Every request
// is served at once to the listener set when it was made.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequestConfiguration;

public final class RewardedAdLoader {
    private RewardedAdLoadListener listener;

    public RewardedAdLoader(Context context) {
    }

    public void setAdLoadListener(RewardedAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        System.out.println("[stand-in Yandex] rewarded load " + configuration.getAdUnitId());
        RewardedAdLoadListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) {
                target.onAdLoaded(new RewardedAd(configuration.getAdUnitId()));
            }
        });
    }
}
