/*
 * Gson model for the orders JSON array, with an empty list as the default.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName

class CfdOrdersList(
    @SerializedName("orders")
    val ordersList: List<CfdOrder> = emptyList(),
)
