/*
 * Suspends for two seconds, then calls loadAd with the placement.
 */
package ads.reward

import kotlinx.coroutines.delay

internal suspend fun RewardedAdManager2.delayedAction(arg: RewardedPlacement) {
    delay(2000)
    loadAd(arg)
}
