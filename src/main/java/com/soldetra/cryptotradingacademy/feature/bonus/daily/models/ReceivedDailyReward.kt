package com.soldetra.cryptotradingacademy.feature.bonus.daily.models

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * The daily reward just claimed, handed to the video screen (EXTRA_RECEIVED_REWARD): its value,
 * the bonus a watched video adds, whether that video is still to be watched, and the day.
 */
@Parcelize
data class ReceivedDailyReward(
    val value: BigDecimal,
    val adBonus: BigDecimal,
    val isMandatoryToWatchAds: Boolean,
    val rewardCount: Int,
) : Parcelable {

    val amount: BigDecimal get() = value

    /**
     * The video can still multiply the reward while its bonus was not taken.
     */
    val multiplyEnabled: Boolean get() = isMandatoryToWatchAds

    val day: Int get() = rewardCount
}
