/*
 * Sent as the payload of a CfdCommand, naming the order to cancel by its id.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName

class CfdCancelOrderRequest(
    @SerializedName("orderId")
    val orderId: String
)
