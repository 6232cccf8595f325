/*
 * Performs one spin request through the repository and logs a free or paid spin event. For free
 * spins it also records the current time in cool-down storage. It then stores the result and posts
 * the won category's list index as the target position for the reel animation.
 */
package app.selvafen

import com.soldetra.cryptotradingacademy.feature.lucky.spin.main.LuckySpinViewModel

class SpinCoroutine(
    private val model: LuckySpinViewModel,
    private val freeSpin: Boolean
) {

    suspend fun run() {
        val b = freeSpin
        val withContext = model.remoteRepository.spin(b, false)
        val eventName = if (freeSpin) {
            "selvaFenDidFreeSpin"
        } else {
            "selvaFenDidSpin"
        }
        model.analyticsInteractor.logEvent(eventName, null as? Map<String?, Any?>?)
        if (b) {
            val storage = model.freeSpinCoolDownInteractor.storage
            storage.getPreferences().lastTimeFreeSpinExecuted = System.currentTimeMillis()
            storage.save()
        }
        model.spinResult = withContext
        val rewards = model.rewards
        // Position of the won category in the list, or 0 when the list is not loaded
        val statePosition = rewards?.indexOfFirst { luckySpinRewardCategory ->
            luckySpinRewardCategory.name == withContext.category?.name
        } ?: 0
        model.mutableTargetPosition.postValue(statePosition)
    }
}
