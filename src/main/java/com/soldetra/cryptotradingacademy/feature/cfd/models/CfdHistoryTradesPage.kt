/*
 * Holds one page of trade history read by Gson, with an empty list and zero page counters as
 * defaults.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName as c_2

class CfdHistoryTradesPage(
    @field:c_2("trades")
    val tradesList: List<CfdHistoryTrade> = emptyList(),
    @field:c_2("page")
    val pageNumber: Int = 0,
    @field:c_2("totalPages")
    val totalPages: Int = 0
)
