/*
 * A Gson request that pairs a symbol code, sent as symbol, with a CfdAction.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName

data class CfdOrderLimitRequest (
    @SerializedName("symbol")
    val symbolCode: String,
    @SerializedName("action")
    val action: CfdAction
)
