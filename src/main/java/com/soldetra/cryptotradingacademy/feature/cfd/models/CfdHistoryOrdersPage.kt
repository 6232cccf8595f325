/*
 * Holds one page of order history read by Gson, with an empty list and zero page counters as
 * constructor defaults.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName as c_2

class CfdHistoryOrdersPage(
    @field:c_2("orders")
    val ordersList: List<CfdFullOrderData> = emptyList(),
    @field:c_2("page")
    val pageNumber: Int = 0,
    @field:c_2("totalPages")
    val totalPages: Int = 0
)
