/*
 * Serialized by Gson into a JSON object with one "period" string.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName

class TradingStatisticsRequest(@SerializedName("period") val period: String)
