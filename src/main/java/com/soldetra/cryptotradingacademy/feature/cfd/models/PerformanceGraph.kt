package com.soldetra.cryptotradingacademy.feature.cfd.models

import d6.SerializedName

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
