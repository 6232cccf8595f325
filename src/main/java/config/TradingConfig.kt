package config

import app.analytics2.PreferencesContainer

/**
 * Cooldown of the rewarded trading bonus: after a bonus video the next one is offered only when
 * COOL_DOWN_MILLIS have passed. The start time is kept in the preferences
 * (lastTimeRewardedViewed), so the cooldown survives a restart.
 */
class TradingConfig(private val preferencesContainer: PreferencesContainer) {

    fun startCoolDown() {
        preferencesContainer.getPreferences().lastTimeRewardedViewed = System.currentTimeMillis()
        preferencesContainer.savePreferences()
    }

    fun start() = startCoolDown()

    fun startCooldown() = startCoolDown()

    /**
     * Milliseconds left until the bonus can be taken again; 0 when it can be taken now.
     */
    fun getLeftTimeMillis(): Long {
        val passed = System.currentTimeMillis() - preferencesContainer.getPreferences().lastTimeRewardedViewed
        return if (passed in 0 until COOL_DOWN_MILLIS) COOL_DOWN_MILLIS - passed else 0L
    }

    fun remainingMillis(): Long = getLeftTimeMillis()

    /**
     * Whole seconds left, rounded up, so a partial last second still counts.
     */
    fun getRemainingSeconds(): Long = (getLeftTimeMillis() + 999L) / 1000L

    fun remainingSeconds(): Long = getRemainingSeconds()

    fun getRemainingTime(): Long = getRemainingSeconds()

    fun remainingCoolDown(): Long = getRemainingSeconds()

    companion object {
        const val COOL_DOWN_MILLIS = 5 * 60 * 1000L
    }
}
