/*
 * Holds the id of the order that was just created.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName as c_2

class CfdNewOrderResponse(
    @field:c_2("orderId")
    val orderId: String,
)
