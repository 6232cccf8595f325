/*
 * Gson target wrapping the "symbols" JSON array, where a missing key leaves an empty list.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName

data class SymbolStatesList(
        @SerializedName("symbols")
        val symbolStatesList: List<SymbolState> = emptyList()
)
