/*
 * Response wrapper for a new achievement; the payload is nullable, so a response may carry no
 * achievement.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName

data class CfdNewAchievementResponse(
    @SerializedName("requestId")
    val requestId: String,
    @SerializedName("commandType")
    override val commandType: Int,
    @SerializedName("payload")
    override val payload: CfdNewAchievement?
) : CfdResponse
