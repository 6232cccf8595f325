/*
 * List of per-pool balances, read from the JSON key pools.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName

data class CfdStakingPoolBalances(
    @SerializedName("pools")
    val poolBalances: List<CfdStakingPoolBalance>
)
