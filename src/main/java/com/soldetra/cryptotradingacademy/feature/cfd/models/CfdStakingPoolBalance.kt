/*
 * Amount invested in one staking pool, read from the JSON keys id and invested.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class CfdStakingPoolBalance(
    @SerializedName("id")
    val id: String,
    @SerializedName("invested")
    val investedAmount: BigDecimal
)
