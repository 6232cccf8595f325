package com.soldetra.cryptotradingacademy.feature.cfd.models

import d6.SerializedName

/**
 * Ответ на запрос графика.
 */
class PerformanceGraphResponse(
    @SerializedName("requestId") val requestId: String? = null,
    @SerializedName("commandType") val commandType: Int,
    @SerializedName("payload") val payload: PerformanceGraph
) : CfdResponse
