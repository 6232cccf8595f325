package com.soldetra.cryptotradingacademy.feature.bonus.daily

/**
 * The video screen's state: the reward is shown (IDLE) or the video bonus was taken (DONE).
 */
enum class DailyBonusRewardState {
    IDLE,
    DONE,
}
