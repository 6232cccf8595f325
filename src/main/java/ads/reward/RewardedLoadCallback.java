package ads.reward;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.rewardedad.CachedRewardedAd;
import cf.d_2;
import re.b_2;

/**
 * Handles the Google load result for one placement. On success it caches the ad with its load
 * time. On failure it launches a coroutine in the manager's scope.
 */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final RewardedAdManager manager;
    public final RewardedPlacement placement;

    public RewardedLoadCallback(RewardedAdManager rewardedAdManager, RewardedPlacement rewardedPlacement) {
        this.manager = rewardedAdManager;
        this.placement = rewardedPlacement;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        b_2.j0(adError, "adError");
        RewardedAdManager rewardedAdManager = this.manager;
        d_2.S1(rewardedAdManager.scope, null, 0, new DelayedCallCoroutine(rewardedAdManager, this.placement, null), 3);
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        b_2.j0(ad, "ad");
        // This timestamp drives the 2,700,000 ms (45 minute) freshness check in RewardedAdManager.
        this.manager.cache.put(this.placement, new CachedRewardedAd(ad, System.currentTimeMillis()));
    }
}
