/*
 * Parcelable achievement payload read by Gson: the JSON keys id, title, imagePath and reward map
 * to these properties, and the reward is kept as a BigDecimal.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class CfdNewAchievement(
    @SerializedName("id")
    val challengeId: String,
    @SerializedName("title")
    val name: String,
    @SerializedName("imagePath")
    val imagePath: String,
    @SerializedName("reward")
    val rewardAmount: BigDecimal
) : Parcelable
