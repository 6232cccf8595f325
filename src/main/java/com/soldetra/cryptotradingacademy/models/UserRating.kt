package com.soldetra.cryptotradingacademy.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

// root of user profile, rating, win count, balance
@Parcelize
class UserRating(
    @SerializedName("profile") val profile: UserProfile,
    @SerializedName("rating") val rating: Int,
    @SerializedName("winningCount") val winningCount: Int,
    @SerializedName("losingCount") val losingCount: Int,
    @SerializedName("balance") val balance: BigDecimal
) : Parcelable
