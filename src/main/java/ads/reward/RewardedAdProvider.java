package ads.reward;

/**
 * ensureLoaded prepares an ad ahead of time. takeAd returns a ready ad or null.
 */
public interface RewardedAdProvider {
    void ensureLoaded(RewardedPlacement rewardedPlacement);

    RewardedAdHolder takeAd(RewardedPlacement rewardedPlacement);
}
