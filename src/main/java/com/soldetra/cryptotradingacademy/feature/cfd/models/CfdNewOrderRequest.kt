/*
 * Request body for placing an order. The JSON key size fills lotsCount. Price stays null unless
 * given, and Gson then leaves it out.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName as c_2
import java.math.BigDecimal

class CfdNewOrderRequest(
    @field:c_2("symbol")
    val symbolCode: String,
    @field:c_2("price")
    val price: BigDecimal? = null,
    @field:c_2("size")
    val lotsCount: Long,
    @field:c_2("orderAction")
    val orderAction: CfdAction,
    @field:c_2("orderType")
    val orderType: CfdOrderType,
)
