package com.soldetra.cryptotradingacademy.feature.cfd.models

import d6.SerializedName

/**
 * Содержит символ для запроса.
 */
class SymbolCodePayload(
    @SerializedName("symbol")
    val symbolCode: String? = null
)
