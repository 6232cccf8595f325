/*
 * Request body that sets a new price and size for an existing order.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName as c_2
import java.math.BigDecimal

class CfdMoveOrderRequest(
    @field:c_2("orderId")
    val orderId: String,
    @field:c_2("price")
    val price: BigDecimal,
    @field:c_2("size")
    val size: Long
)
