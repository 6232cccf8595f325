package ads.reward;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;

import re.b_2;
import cf.d_2;

/**
 * Handles the Yandex load result for one placement. On success it stores the ad in loadedAds
 * without a load time. On failure it launches a coroutine in the manager's scope.
 */
public final class RewardedYandexLoadListener implements RewardedAdLoadListener {
    public final RewardedAdManager2 manager;
    public final RewardedPlacement placement;

    public RewardedYandexLoadListener(RewardedAdManager2 rewardedAdManager2, RewardedPlacement rewardedPlacement) {
        this.manager = rewardedAdManager2;
        this.placement = rewardedPlacement;
    }

    @Override
    public final void onAdFailedToLoad(AdRequestError adRequestError) {
        b_2.j0(adRequestError, "error");
        RewardedAdManager2 rewardedAdManager2 = this.manager;
        d_2.S1(rewardedAdManager2.scope, null, 0, new DelayedActionCoroutine(rewardedAdManager2, this.placement, null), 3);
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        b_2.j0(rewardedAd, "rewarded");
        this.manager.loadedAds.put(this.placement, rewardedAd);
    }
}
