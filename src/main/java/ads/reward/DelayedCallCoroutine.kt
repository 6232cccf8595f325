/*
 * Suspends for two seconds, then calls load with the given placement.
 */
package ads.reward

import kotlinx.coroutines.delay

internal suspend fun RewardedAdManager.delayedCall(arg: RewardedPlacement) {
    delay(2000)
    load(arg)
}
