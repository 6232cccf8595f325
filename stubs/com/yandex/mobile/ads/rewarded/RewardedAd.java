// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads): RewardedAd. show plays it:
// shown, impression, the reward, then dismissed.
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * show ignores its activity and draws nothing; every reward is a fixed amount 1 of type "reward",
 * whatever the ad unit.
 */
public final class RewardedAd {
    private final String adUnitId;
    private RewardedAdEventListener listener;

    RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        System.out.println("[stand-in Yandex] rewarded show " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            RewardedAdEventListener current = listener;
            if (current == null) {
                return;
            }
            current.onAdShown();
            current.onAdImpression(() -> "{\"adUnitId\":\"" + adUnitId + "\",\"format\":\"rewarded\"}");
            current.onRewarded(new Reward() {
                @Override
                public int getAmount() {
                    return 1;
                }

                @Override
                public String getType() {
                    return "reward";
                }
            });
            current.onAdDismissed();
        });
    }
}
