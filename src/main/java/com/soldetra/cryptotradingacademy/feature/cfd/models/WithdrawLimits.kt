/*
 * Holds one coin's withdrawal limits as Gson parses them, with JSON keys that differ from the
 * property names: the minimum, the maximum and the dust border, each given as a coin amount and as
 * a USD amount.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class WithdrawLimits (
    @SerializedName("currency")
    val coinCode: String,

    @SerializedName("minAmount")
    val minimumCoinAmount: BigDecimal,

    @SerializedName("minAmountUSD")
    val minimumFiatAmount: BigDecimal,

    @SerializedName("maxAmount")
    val maximumCoinAmount: BigDecimal,

    @SerializedName("maxAmountUSD")
    val maximumFiatAmount: BigDecimal,

    @SerializedName("dustBorder")
    val dustCoinBorder: BigDecimal,

    @SerializedName("dustBorderUSD")
    val dustFiatBorder: BigDecimal
)
