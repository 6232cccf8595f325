/*
 * Gson target for the "tickers" array, where an absent key yields an empty list.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName

data class TickersList(@SerializedName("tickers") val tickersList: List<Ticker> = emptyList())
