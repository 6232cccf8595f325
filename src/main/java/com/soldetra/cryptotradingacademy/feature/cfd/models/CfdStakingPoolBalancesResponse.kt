package com.soldetra.cryptotradingacademy.feature.cfd.models

import W7.c_2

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
    val commandType: Int,
    @c_2(value = "payload")
    val payload: CfdStakingPoolBalances
) : CfdResponse
