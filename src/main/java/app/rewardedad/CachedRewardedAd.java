/*
 * Pairs a loaded rewarded ad with the loadTime value given at construction; a null ad is rejected.
 */
package app.rewardedad;

import com.google.android.gms.ads.rewarded.RewardedAd;

import kotlin.jvm.internal.Intrinsics;

public final class CachedRewardedAd {

    public final RewardedAd rewardedAd;
    public final long loadTime;

    public CachedRewardedAd(RewardedAd rewardedAd, long loadTime) {
        Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
        this.rewardedAd = rewardedAd;
        this.loadTime = loadTime;
    }
}
