package com.soldetra.cryptotradingacademy.feature.cfd.models

import d6.c_2

/**
 * orderId has no default, so every instance must be given one.
 */
class CfdNewOrderResponse(
    @field:c_2("orderId")
    val orderId: String,
)
