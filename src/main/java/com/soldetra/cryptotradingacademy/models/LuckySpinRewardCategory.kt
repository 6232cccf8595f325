/*
 * Parcelable reward category for the lucky spin, which Gson parses from a JSON object.
 */
package com.soldetra.cryptotradingacademy.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Gson fills winProbability from the JSON key chance, because SerializedName overrides the field
 * name.
 */
@Parcelize
class LuckySpinRewardCategory(
    @SerializedName("name")
    val name: String,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("chance")
    val winProbability: BigDecimal
) : Parcelable
