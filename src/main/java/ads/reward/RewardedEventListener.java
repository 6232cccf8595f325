/*
 * Receives the events of one shown Yandex rewarded ad and turns them into analytics events with
 * the placement parameters, and into updates of the holder. Display stores the show time in
 * preferences and saves it. The reward copies the amount into the holder, then runs
 * onRewardEarned. Dismissal runs onDismissed and then removes this listener from the ad.
 */
package ads.reward;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import java.util.Map;

import app.analytics.TrackerGroup;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class RewardedEventListener implements RewardedAdEventListener {
    public final RewardedAdHolder holder;
    public final Map params;

    public RewardedEventListener(RewardedAdHolder rewardedAdHolder, Map map) {
        this.holder = rewardedAdHolder;
        this.params = map;
    }

    @Override
    public final void onAdClicked() {
        this.holder.analytics.trackEvent("adDidClick", this.params);
    }

    @Override
    public final void onAdDismissed() {
        RewardedAdHolder rewardedAdHolder = this.holder;
        rewardedAdHolder.analytics.trackEvent("adDidHide", this.params);
        // The holder's dismissal callback runs first; clearing the listener afterwards stops
        // further events from reaching this holder.
        rewardedAdHolder.onDismissed.invoke();
        ((RewardedAd) rewardedAdHolder.rewardedAd).setAdEventListener(null);
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // Only logged; neither holder callback runs on this path.
        this.holder.analytics.trackEvent("adDidFailToDisplay", this.params);
    }

    @Override
    public final void onAdImpression(ImpressionData impressionData) {
    }

    @Override
    public final void onAdShown() {
        RewardedAdHolder rewardedAdHolder = this.holder;
        // The time is written to the preferences object before savePreferences, so the saved state
        // contains it.
        rewardedAdHolder.preferences.getPreferences().lastTimeRewardedViewed = System.currentTimeMillis();
        rewardedAdHolder.preferences.savePreferences();
        rewardedAdHolder.analytics.trackEvent("adDidDisplay", this.params);
    }

    @Override
    public final void onRewarded(Reward reward) {
        Intrinsics.checkNotNullParameter(reward, "reward");
        // Stored before onRewardEarned runs, so that callback reads this reward's amount.
        this.holder.rewardAmount = reward.getAmount();
        // A fresh map holding the same two entries as params.
        Pair[] pairs = new Pair[2];
        RewardedAdHolder rewardedAdHolder = this.holder;
        TrackerGroup trackerGroup = rewardedAdHolder.analytics;
        String placementName = rewardedAdHolder.placement.analyticsName;
        pairs[0] = new Pair("placement", placementName);
        pairs[1] = new Pair("type", "Rewarded");
        trackerGroup.trackEvent("adDidReward", MapsKt.mapOf(pairs));
        rewardedAdHolder.onRewardEarned.invoke();
    }
}
