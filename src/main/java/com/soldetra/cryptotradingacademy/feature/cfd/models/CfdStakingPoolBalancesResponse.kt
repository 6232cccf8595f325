package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Represents the response containing the staking pool balances.
 *
 * @param requestId The unique identifier for the request associated with this response.
 * @param commandType The type of command associated with this response.
 * @param payload The payload containing the staking pool balances.
 */
data class CfdStakingPoolBalancesResponse(
    @c_2(value = "requestId")
    val requestId: String,
    @c_2(value = "commandType")
    override val commandType: Int,
    @c_2(value = "payload")
    override val payload: CfdStakingPoolBalances
) : CfdResponse
