/*
 * Gson target for a JSON object whose "ticker" field holds one Ticker.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName

class TickerWrapper(@SerializedName("ticker") val ticker: Ticker)
