/*
 * Turns stored Realm entities back into domain models. The kind given at construction decides
 * which entity type invoke expects. Every decimal figure is kept in the entity as a string and is
 * rebuilt here as a BigDecimal, so precision is whatever the stored text holds. Counts, codes and
 * times are copied unchanged. The graph mapping also rebuilds both chart lists item by item, and
 * it supplies a zeroed statistic when none was stored.
 */
package app.cfd.wrappers

import com.soldetra.cryptotradingacademy.feature.cfd.models.AccountState
import com.soldetra.cryptotradingacademy.feature.cfd.models.ChartItem
import com.soldetra.cryptotradingacademy.feature.cfd.models.PerformanceGraph
import com.soldetra.cryptotradingacademy.feature.cfd.models.TradingStatistic
import com.soldetra.cryptotradingacademy.feature.local.models.AccountStateEntity
import com.soldetra.cryptotradingacademy.feature.local.models.PerformanceGraphEntity
import java.math.BigDecimal

class EntityToModelMapper(private val owner: CfdRepositoryWrapper, private val kind: Int = 0) : (Any) -> Any? {

    /**
     * kind 0 maps an AccountStateEntity, any other kind a PerformanceGraphEntity.
     */
    override fun invoke(entity: Any): Any? = when (kind) {
        // The cast is not checked against kind: passing a PerformanceGraphEntity to a kind 0
        // mapper, or the reverse, throws ClassCastException rather than returning null.
        0 -> mapAccountStateToModel(entity as AccountStateEntity)
        else -> mapPerformanceGraphToModel(entity as PerformanceGraphEntity)
    }


    /**
     * Each AsString field goes through String.toBigDecimal, which throws NumberFormatException for
     * blank or non-numeric text, so one malformed stored field fails the whole mapping. For
     * example, "12.50" becomes 12.50 and keeps its scale of 2.
     */
    fun mapAccountStateToModel(entity: AccountStateEntity): AccountState {
        return AccountState(
            availableBalanceBtc = entity.availableBalanceBtcAsString.toBigDecimal(),
            availableBalanceUsd = entity.availableBalanceUsdAsString.toBigDecimal(),
            tradeLimitMaximum = entity.tradeLimitMaximumAsString.toBigDecimal(),
            availableTradeLimit = entity.availableTradeLimitAsString.toBigDecimal(),
            accountPnL = entity.accountPnLAsString.toBigDecimal(),
            marginStatus = entity.marginStatus,
            usedLeverage = entity.usedLeverageAsString.toBigDecimal(),
            accountCurrencyCode = entity.accountCurrencyCode,
            ordersCount = entity.ordersCount,
            lockedForOrdersUsd = entity.lockedForOrdersUsdAsString.toBigDecimal(),
            totalBalanceUsd = entity.totalBalanceUsdAsString.toBigDecimal(),
            lockedInPositionsUsd = entity.lockedInPositionsUsdAsString.toBigDecimal(),
            freeBalanceUsd = entity.freeBalanceUsdAsString.toBigDecimal(),
            dealsNumber = entity.dealsNumber
        )
    }

    /**
     * Chart items keep their stored order, since map walks each list from front to back, and an
     * empty list maps to an empty list. When statisticalData is null, the fallback is a
     * TradingStatistic whose decimals are all zero and whose two count arguments are 0L, so
     * callers never get a null statistic.
     */
    fun mapPerformanceGraphToModel(entity: PerformanceGraphEntity): PerformanceGraph {
        return PerformanceGraph(
            dealsChartItems = entity.dealsChartItems.map { chartItemEntity ->
                ChartItem(
                    value = chartItemEntity.valueAsString.toBigDecimal(),
                    time = chartItemEntity.time
                )
            },
            balanceChartItems = entity.balanceChartItems.map { chartItemEntity ->
                ChartItem(
                    value = chartItemEntity.valueAsString.toBigDecimal(),
                    time = chartItemEntity.time
                )
            },
            statisticalData = entity.statisticalData?.let { statisticalDataEntity ->
                TradingStatistic(
                    winningDays = statisticalDataEntity.winningDays,
                    losingDays = statisticalDataEntity.losingDays,
                    totalPnl = statisticalDataEntity.totalPnlAsString.toBigDecimal(),
                    totalProfit = statisticalDataEntity.totalProfitAsString.toBigDecimal(),
                    totalLoss = statisticalDataEntity.totalLossAsString.toBigDecimal(),
                    largestProfit = statisticalDataEntity.largestProfitAsString.toBigDecimal(),
                    largestLoss = statisticalDataEntity.largestLossAsString.toBigDecimal(),
                    maxTradeVolume = statisticalDataEntity.maxTradeVolumeAsString.toBigDecimal(),
                    minTradeVolume = statisticalDataEntity.minTradeVolumeAsString.toBigDecimal(),
                    avgTradeVolume = statisticalDataEntity.avgTradeVolumeAsString.toBigDecimal(),
                    percentProfitableDeals = statisticalDataEntity.percentProfitableDealsAsString.toBigDecimal()
                )
            } ?: TradingStatistic(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, 0L, 0L, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO)
        )
    }
}
