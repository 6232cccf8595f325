/*
 * Holds the watched symbols from the JSON; the list is empty when the "symbols" key is missing.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName as c_2

data class WatchedSymbolsList(
    @c_2("symbols") val symbolsList: List<String> = emptyList(),
)
