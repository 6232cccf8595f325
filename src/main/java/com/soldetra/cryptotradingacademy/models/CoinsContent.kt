/*
 * Parcelable snapshot of a coin list, holding every SymbolState, tickers keyed by string, and an
 * integer filter.
 */
package com.soldetra.cryptotradingacademy.models

import android.os.Parcelable
import com.soldetra.cryptotradingacademy.feature.cfd.models.SymbolState
import com.soldetra.cryptotradingacademy.feature.cfd.models.Ticker
import kotlinx.parcelize.Parcelize

/**
 * The defaults let a fresh instance be built with no arguments: empty list, empty map, filter 1.
 */
@Parcelize
data class CoinsContent(
    val allSymbolsList: List<SymbolState> = emptyList(),
    val tickersMap: Map<String, Ticker> = emptyMap(),
    val currentFilter: Int = 1
) : Parcelable
