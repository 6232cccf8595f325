/*
 * Receives the result of one Google rewarded-ad load, started by RewardedAdManager.load for a
 * single placement. Success stores the ad with its load time in the manager's cache. Failure hands
 * the manager and placement to delayedCall in a coroutine on the manager's scope.
 */
package ads.reward;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.rewardedad.CachedRewardedAd;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final RewardedAdManager manager;
    public final RewardedPlacement placement;

    public RewardedLoadCallback(RewardedAdManager rewardedAdManager, RewardedPlacement rewardedPlacement) {
        this.manager = rewardedAdManager;
        this.placement = rewardedPlacement;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        RewardedAdManager rewardedAdManager = this.manager;
        // load already removed the cache entry, so takeAd returns null for this placement until a
        // later load succeeds.
        BuildersKt.launch(rewardedAdManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DelayedCallCoroutineKt.delayedCall(rewardedAdManager, this.placement, continuation));
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        // The timestamp taken here starts the 45-minute window that ensureLoaded and takeAd check.
        this.manager.cache.put(this.placement, new CachedRewardedAd(ad, System.currentTimeMillis()));
    }
}
