/*
 * Response envelope for a trader tier update, mapping requestId, commandType and payload from
 * same-named JSON keys via Gson.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName as c_2

data class CfdTraderTierUpdateResponse(
    @c_2(value = "requestId")
    val requestId: String,
    @c_2(value = "commandType")
    override val commandType: Int,
    @c_2(value = "payload")
    override val payload: CfdTraderTierUpdate
) : CfdResponse
