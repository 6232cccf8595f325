/*
 * Receives the result of one Yandex rewarded-ad load for a single placement. Success puts the ad
 * into the manager's loadedAds map under the placement. Failure hands the manager and placement to
 * delayedAction in a coroutine on the manager's scope.
 */
package ads.reward;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class RewardedYandexLoadListener implements RewardedAdLoadListener {
    public final RewardedAdManager2 manager;
    public final RewardedPlacement placement;

    public RewardedYandexLoadListener(RewardedAdManager2 rewardedAdManager2, RewardedPlacement rewardedPlacement) {
        this.manager = rewardedAdManager2;
        this.placement = rewardedPlacement;
    }

    @Override
    public final void onAdFailedToLoad(AdRequestError adRequestError) {
        Intrinsics.checkNotNullParameter(adRequestError, "error");
        RewardedAdManager2 rewardedAdManager2 = this.manager;
        BuildersKt.launch(rewardedAdManager2.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DelayedActionCoroutineKt.delayedAction(rewardedAdManager2, this.placement, continuation));
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        Intrinsics.checkNotNullParameter(rewardedAd, "rewarded");
        // Unlike the Google path, only the ad is stored, with no load time beside it; a later
        // success overwrites this placement's entry.
        this.manager.loadedAds.put(this.placement, rewardedAd);
    }
}
