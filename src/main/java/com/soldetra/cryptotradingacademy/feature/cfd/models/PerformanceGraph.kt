package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName

/**
 * Данные графика.
 */
class PerformanceGraph(
    @SerializedName("realizedPnLItems")
    val dealsChartItems: List<ChartItem> = listOf(),
    @SerializedName("balanceItems")
    val balanceChartItems: List<ChartItem> = listOf(),
    @SerializedName("statistics")
    val statisticalData: TradingStatistic = TradingStatistic()
)
