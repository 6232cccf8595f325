package ads.reward;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import java.util.Map;

import app.analytics.TrackerGroup;
import re.b_2;
import rh.h_2;
import sh.l_2;

/**
 * Listens to the shown Yandex ad and forwards each event to analytics with the placement params.
 * It also runs the holder's reward and dismiss callbacks.
 */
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
        // The dismiss callback runs first, and then this listener is detached, so no later events
        // reach this holder.
        rewardedAdHolder.onDismissed.invoke();
        ((RewardedAd) rewardedAdHolder.rewardedAd).setAdEventListener(null);
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        b_2.j0(adError, "adError");
        this.holder.analytics.trackEvent("adDidFailToDisplay", this.params);
    }

    @Override
    public final void onAdImpression(ImpressionData impressionData) {
    }

    @Override
    public final void onAdShown() {
        RewardedAdHolder rewardedAdHolder = this.holder;
        // The show time is saved to preferences right away, before the display event is tracked.
        rewardedAdHolder.preferences.getPreferences().lastAdShownTime = System.currentTimeMillis();
        rewardedAdHolder.preferences.savePreferences();
        rewardedAdHolder.analytics.trackEvent("adDidDisplay", this.params);
    }

    @Override
    public final void onRewarded(Reward reward) {
        b_2.j0(reward, "reward");
        // Builds a new map with the same placement and type instead of reusing this.params.
        h_2[] pairs = new h_2[2];
        RewardedAdHolder rewardedAdHolder = this.holder;
        TrackerGroup trackerGroup = rewardedAdHolder.analytics;
        String placementName = rewardedAdHolder.placement.analyticsName;
        pairs[0] = new h_2("placement", placementName);
        pairs[1] = new h_2("type", "Rewarded");
        trackerGroup.trackEvent("adDidReward", l_2.u3(pairs));
        // The reward callback runs only after the reward event has been tracked.
        rewardedAdHolder.onRewardEarned.invoke();
    }
}
