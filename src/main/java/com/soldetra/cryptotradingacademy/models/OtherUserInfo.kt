/*
 * Parcelable summary of another user that Gson builds from one JSON object: a nested OtherProfile,
 * funds in USD, a trading statistic, tournament wins and shop items. Each field can be read under
 * two names, the parsed one and the one the screen uses, through getters that return the same
 * stored value.
 */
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
) : Parcelable {
    // Names the other-profile screen reads the fields by.
    val userProfile: OtherProfile get() = otherProfile
    /**
     * Same value as totalBalanceUsd, which comes from the JSON key totalBalanceUSD.
     */
    val balance: BigDecimal get() = totalBalanceUsd
    val freeFunds: BigDecimal get() = freeFundsUsd
    /**
     * Same value as inPositionsFunds, which comes from the JSON key inPositions.
     */
    val inPositions: BigDecimal get() = inPositionsFunds
    val statistic: TradingStatistic get() = tradingStatistic
    val tournaments: Int get() = tournamentsWinsCount
    /**
     * Returns the items list itself under the achievements name, with no filtering.
     */
    val achievements: List<ShopProductData> get() = items
}
