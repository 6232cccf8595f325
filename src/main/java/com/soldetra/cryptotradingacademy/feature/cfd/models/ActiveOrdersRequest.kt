package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName

/**
 * ACTIVE_ORDERS request: active orders of one symbol (all symbols when null) of the given types.
 */
class ActiveOrdersRequest(
    @SerializedName("symbol")
    val symbolCode: String? = null,
    @SerializedName("typeList")
    val typeList: List<CfdOrderType>? = null
)
