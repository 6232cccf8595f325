/*
 * Gson wrapper for the orderBooks JSON array of SymbolRates entries.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName

class CfdOrderBookList(
    @SerializedName("orderBooks")
    val orderBookList: List<SymbolRates>,
)
