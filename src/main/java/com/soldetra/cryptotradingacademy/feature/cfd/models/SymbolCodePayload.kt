package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName

/**
 * Содержит символ для запроса.
 */
class SymbolCodePayload(
    @SerializedName("symbol")
    val symbolCode: String? = null
)
