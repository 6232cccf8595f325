/*
 * Gson wrapper holding one SymbolRates order book under the orderBook key.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName

class CfdOrderBookWrapper(
    @SerializedName("orderBook")
    val orderBook: SymbolRates,
)
