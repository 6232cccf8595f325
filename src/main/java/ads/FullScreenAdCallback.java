package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Map;

import ads.reward.RewardedAdHolder;
import app.ads.interstitial.LoadedInterstitial;
import kotlin.jvm.functions.Function0;

/**
 * Reports an AdMob full-screen ad's events to analytics, as the Yandex listeners do for theirs.
 * kind 1: an interstitial; target is its LoadedInterstitial and extra the callback run when it
 * shows. kind 2: a rewarded ad; target is its RewardedAdHolder and extra the event params.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final int kind;
    public final Object target;
    public final Object extra;

    public FullScreenAdCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        if (this.kind == 1) {
            // The shown callback runs before the display event is tracked.
            ((Function0) this.extra).invoke();
            LoadedInterstitial interstitial = (LoadedInterstitial) this.target;
            interstitial.analyticsInteractor.trackEvent("adDidDisplay", interstitial.eventParams);
        } else {
            RewardedAdHolder holder = (RewardedAdHolder) this.target;
            // The show time is saved before the display event is tracked.
            holder.preferences.getPreferences().lastTimeRewardedViewed = System.currentTimeMillis();
            holder.preferences.savePreferences();
            holder.analytics.trackEvent("adDidDisplay", (Map) this.extra);
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        if (this.kind == 1) {
            LoadedInterstitial interstitial = (LoadedInterstitial) this.target;
            interstitial.analyticsInteractor.trackEvent("adDidHide", interstitial.eventParams);
        } else {
            RewardedAdHolder holder = (RewardedAdHolder) this.target;
            holder.analytics.trackEvent("adDidHide", (Map) this.extra);
            holder.onDismissed.invoke();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        if (this.kind == 1) {
            LoadedInterstitial interstitial = (LoadedInterstitial) this.target;
            interstitial.analyticsInteractor.trackEvent("adDidFailToDisplay", interstitial.eventParams);
        } else {
            RewardedAdHolder holder = (RewardedAdHolder) this.target;
            holder.analytics.trackEvent("adDidFailToDisplay", (Map) this.extra);
        }
    }

    @Override
    public final void onAdClicked() {
        if (this.kind == 1) {
            LoadedInterstitial interstitial = (LoadedInterstitial) this.target;
            interstitial.analyticsInteractor.trackEvent("adDidClick", interstitial.eventParams);
        } else {
            RewardedAdHolder holder = (RewardedAdHolder) this.target;
            holder.analytics.trackEvent("adDidClick", (Map) this.extra);
        }
    }
}
