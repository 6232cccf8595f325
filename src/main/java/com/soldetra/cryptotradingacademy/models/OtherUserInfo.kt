package com.soldetra.cryptotradingacademy.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.soldetra.cryptotradingacademy.feature.cfd.models.TradingStatistic
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
class OtherUserInfo(
    @SerializedName("userProfile")
    val otherProfile: OtherProfile,
    @SerializedName("inPositions")
    val inPositionsFunds: BigDecimal,
    @SerializedName("totalBalanceUSD")
    val totalBalanceUsd: BigDecimal,
    @SerializedName("freeFundsUSD")
    val freeFundsUsd: BigDecimal,
    @SerializedName("statistics")
    val tradingStatistic: TradingStatistic,
    @SerializedName("tournamentsWinsCount")
    val tournamentsWinsCount: Int,
    @SerializedName("items")
    val items: List<ShopProductData>
) : Parcelable
