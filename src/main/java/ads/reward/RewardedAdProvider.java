package ads.reward;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * ensureLoaded prepares an ad ahead of time. takeAd returns a ready ad or null.
 */
public interface RewardedAdProvider {
    void ensureLoaded(RewardedPlacement rewardedPlacement);

    RewardedAdHolder takeAd(RewardedPlacement rewardedPlacement);

    /** The names other screens use for ensureLoaded. */
    default void preload(RewardedPlacement rewardedPlacement) {
        ensureLoaded(rewardedPlacement);
    }

    default void load(RewardedPlacement rewardedPlacement) {
        ensureLoaded(rewardedPlacement);
    }

    default void loadRewardedAd(RewardedPlacement rewardedPlacement) {
        ensureLoaded(rewardedPlacement);
    }

    /** The name other screens use for takeAd. */
    default RewardedAdHolder getAd(RewardedPlacement rewardedPlacement) {
        return takeAd(rewardedPlacement);
    }

    /**
     * Shows the placement's ready ad, if there is one; onRewarded runs with that ad once the user
     * has earned the reward. Returns whether an ad was shown.
     */
    default boolean showAd(FragmentActivity activity, RewardedPlacement rewardedPlacement, Function1<? super RewardedAdHolder, Unit> onRewarded) {
        RewardedAdHolder ad = takeAd(rewardedPlacement);
        if (ad == null) {
            return false;
        }
        ad.onRewardEarned = () -> onRewarded.invoke(ad);
        ad.show(activity);
        return true;
    }

    default boolean showAd(RewardedPlacement rewardedPlacement, FragmentActivity activity, Function0<Unit> onRewarded) {
        return showAd(activity, rewardedPlacement, ad -> onRewarded.invoke());
    }

    default boolean showRewardedAd(FragmentActivity activity, RewardedPlacement rewardedPlacement, Function0<Unit> onRewarded) {
        return showAd(activity, rewardedPlacement, ad -> onRewarded.invoke());
    }

    /**
     * Shows the placement's ready ad: onRewarded runs once the user has earned the reward, and
     * onFinished when the ad is closed, or at once when no ad is ready.
     */
    default void show(FragmentActivity activity, RewardedPlacement rewardedPlacement, Function0<Unit> onRewarded, Function0<Unit> onFinished) {
        RewardedAdHolder ad = takeAd(rewardedPlacement);
        if (ad == null) {
            onFinished.invoke();
            return;
        }
        ad.onRewardEarned = onRewarded;
        ad.onDismissed = onFinished;
        ad.show(activity);
    }

    /** Shows the placement's ready ad, if there is one, with the ad's own reward handling. */
    default boolean show(FragmentActivity activity, RewardedPlacement rewardedPlacement) {
        RewardedAdHolder ad = takeAd(rewardedPlacement);
        if (ad == null) {
            return false;
        }
        ad.show(activity);
        return true;
    }
}
