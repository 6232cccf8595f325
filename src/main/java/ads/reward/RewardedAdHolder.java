/*
 * Wraps one loaded rewarded ad, from either the Google or the Yandex SDK, with its placement,
 * analytics, preferences and two callbacks. Callers such as the RewardedAdProvider show methods
 * may replace onRewardEarned and onDismissed before calling show, which attaches the SDK listeners
 * and displays the ad. On reward, the reported amount goes into rewardAmount before onRewardEarned
 * runs, so that callback can read it.
 */
package ads.reward;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.rewarded.RewardedAd;

import java.io.Serializable;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import app.analytics.TrackerGroup;
import app.analytics2.PreferencesContainer;
import ads.revenue.PaidEventListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class RewardedAdHolder {
    // 0 for a Google ad, 1 for a Yandex ad
    public final int kind;
    /**
     * Either a Google or a Yandex RewardedAd, matching kind; show casts it back by kind, so the
     * two must agree.
     */
    public final Object rewardedAd;
    public final RewardedPlacement placement;
    public final TrackerGroup analytics;
    public final PreferencesContainer preferences;
    public Function0 onRewardEarned;
    public Function0 onDismissed;
    /** The amount of the reward the ad network reported last, for callers that credit it. */
    public int rewardAmount;

    /**
     * Google variant: kind is 0, and the ad, analytics and preferences are rejected when null;
     * placement is not checked here, but show reads its analyticsName.
     */
    public RewardedAdHolder(RewardedAd rewardedAd, RewardedPlacement placement, TrackerGroup analyticsInteractor, PreferencesContainer preferencesContainer) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
        Intrinsics.checkNotNullParameter(analyticsInteractor, "analyticsInteractor");
        Intrinsics.checkNotNullParameter(preferencesContainer, "preferencesContainer");
        this.rewardedAd = rewardedAd;
        this.placement = placement;
        this.analytics = analyticsInteractor;
        this.preferences = preferencesContainer;
        // Defaults, kept until a caller replaces them, as RewardedAdProvider.show and showAd do.
        this.onRewardEarned = UnitAction.FIRST;
        this.onDismissed = UnitAction.DEFAULT;
    }

    /**
     * Yandex variant: kind is 1, and only analytics and preferences are checked for null.
     */
    public RewardedAdHolder(com.yandex.mobile.ads.rewarded.RewardedAd rewardedAd, RewardedPlacement placement, TrackerGroup analyticsInteractor, PreferencesContainer preferencesContainer) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(analyticsInteractor, "analyticsInteractor");
        Intrinsics.checkNotNullParameter(preferencesContainer, "preferencesContainer");
        this.rewardedAd = rewardedAd;
        this.placement = placement;
        this.analytics = analyticsInteractor;
        this.preferences = preferencesContainer;
        this.onRewardEarned = UnitAction.THIRD;
        this.onDismissed = UnitAction.SECOND;
    }

    /** The name other screens give onRewardEarned. */
    public final Function0 getOnRewarded() {
        return this.onRewardEarned;
    }

    public final void setOnRewarded(Function0 onRewarded) {
        this.onRewardEarned = onRewarded;
    }

    public final void show(FragmentActivity activity) {
        int kind = this.kind;
        Object rewardedAd = this.rewardedAd;
        RewardedPlacement placement = this.placement;
        // kind 0 takes the Google branch; every other value is handled as a Yandex ad.
        switch (kind) {
            case 0: {
                RewardedAd ad = (RewardedAd) rewardedAd;
                Pair[] pairs = new Pair[2];
                String placementName = placement.analyticsName;
                pairs[0] = new Pair("placement", placementName);
                pairs[1] = new Pair("type", "Rewarded");
                // Parameters shared by every event of this display: for DASHBOARD_REWARDED they
                // are placement=bonusAdWatchingHome and type=Rewarded.
                Map params = MapsKt.mapOf(pairs);
                // Both listeners are set before show is called, so they are in place for this
                // display's events.
                ad.setOnPaidEventListener(new PaidEventListener(analytics, placement.analyticsName, "Rewarded"));
                ad.setFullScreenContentCallback(new ads.FullScreenAdCallback(2, this, (Serializable) params));
                // Runs when the user earns the reward, logging adDidReward with the same
                // parameters.
                ad.show(activity, rewardItem -> {
                    this.rewardAmount = rewardItem.getAmount();
                    this.analytics.logEvent("adDidReward", params);
                    this.onRewardEarned.invoke();
                });
                return;
            }
            default: {
                Pair[] pairs = new Pair[2];
                String placementName = placement.analyticsName;
                pairs[0] = new Pair("placement", placementName);
                pairs[1] = new Pair("type", "Rewarded");
                Map params = MapsKt.mapOf(pairs);
                com.yandex.mobile.ads.rewarded.RewardedAd ad = (com.yandex.mobile.ads.rewarded.RewardedAd) rewardedAd;
                // The listener gets the holder and parameters, and from then on reports display,
                // click, dismissal and reward.
                ad.setAdEventListener(new RewardedEventListener(this, params));
                ad.show(activity);
                return;
            }
        }
    }
}
