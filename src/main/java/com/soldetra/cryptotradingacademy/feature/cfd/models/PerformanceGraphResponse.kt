package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName

/**
 * Ответ на запрос графика.
 */
class PerformanceGraphResponse(
    @SerializedName("requestId") val requestId: String? = null,
    @SerializedName("commandType") override val commandType: Int,
    @SerializedName("payload") override val payload: PerformanceGraph
) : CfdResponse
