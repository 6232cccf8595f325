/*
 * Parcelable slot reward category whose Gson SerializedName keys match field names, except that
 * odds maps to winProbability and money maps to isMoney.
 */
package com.soldetra.cryptotradingacademy.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import model.SlotRewardType
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

@Parcelize
data class SlotRewardCategory(
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("imageUrl")
    val imageUrl: String,

    @SerializedName("imagePath")
    val imagePath: String,

    @SerializedName("type")
    val type: SlotRewardType,

    @SerializedName("odds")
    val winProbability: BigDecimal,

    @SerializedName("money")
    val isMoney: Boolean
) : Parcelable
