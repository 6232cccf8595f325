package ads.reward

import androidx.fragment.app.FragmentActivity

/**
 * Shows the placement's ready ad: onEarned runs once the user has earned the reward. With no ad
 * ready, onUnavailable runs instead.
 */
fun RewardedAdProvider.show(
    activity: FragmentActivity,
    placement: RewardedPlacement,
    onEarned: () -> Unit,
    onUnavailable: () -> Unit,
) {
    val ad = takeAd(placement)
    if (ad == null) {
        onUnavailable()
        return
    }
    ad.onRewardEarned = onEarned
    ad.show(activity)
}

/**
 * Shows the placement's ready ad: onRewardEarned runs with the reward amount the ad network
 * reported, onAdClosed when the ad is closed. With no ad ready nothing happens.
 */
fun RewardedAdProvider.show(
    activity: FragmentActivity,
    placement: RewardedPlacement,
    onRewardEarned: (Int) -> Unit,
    onAdClosed: () -> Unit,
) {
    val ad = takeAd(placement) ?: return
    ad.onRewardEarned = { onRewardEarned(ad.rewardAmount) }
    ad.onDismissed = onAdClosed
    ad.show(activity)
}
