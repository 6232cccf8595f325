package com.soldetra.cryptotradingacademy.feature.cfd.models

import W7.c_2

/**
 * Wraps a tier update with its request id and command type.
 */
data class CfdTraderTierUpdateResponse(
    @c_2(value = "requestId")
    val requestId: String,
    @c_2(value = "commandType")
    val commandType: Int,
    @c_2(value = "payload")
    val payload: CfdTraderTierUpdate
) : CfdResponse
