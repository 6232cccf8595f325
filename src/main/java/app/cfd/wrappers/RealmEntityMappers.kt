/*
 * Builds Realm cache rows from the models of the performance graph and the owned shop products.
 * Each function takes its mapper from the given RealmStore and returns a new entity; nothing here
 * writes it to the store. Chart items go through ChartItemMapper and products through
 * DispatchLambda, and each mapped list becomes a Realm list.
 */
package app.cfd.wrappers

import app.callbacks2.DispatchLambda
import app.chart2.ChartItemMapper
import com.soldetra.cryptotradingacademy.feature.cfd.models.PerformanceGraph
import com.soldetra.cryptotradingacademy.feature.local.models.PerformanceGraphEntity
import com.soldetra.cryptotradingacademy.feature.local.models.ShopProductEntity
import com.soldetra.cryptotradingacademy.feature.local.models.ShopProductsEntity
import com.soldetra.cryptotradingacademy.feature.local.models.TradingStatisticsEntity
import io.realm.kotlin.ext.toRealmList

/**
 * The performance graph as its cache row. Both entities use id 1, so every write refers to the
 * same single row.
 */
fun performanceGraphEntity(store: RealmStore, graph: PerformanceGraph): PerformanceGraphEntity {
    val mapper = store.performanceGraphMapper
    val statisticalData = graph.statisticalData
    val statistics = TradingStatisticsEntity()
    statistics.id = 1
    statistics.winningDays = statisticalData.winningDays
    statistics.losingDays = statisticalData.losingDays
    // Decimals are kept as text, and toPlainString writes no exponent, so BigDecimal("1E+3") is
    // stored as "1000".
    statistics.totalPnlAsString = statisticalData.totalPnl.toPlainString()
    statistics.totalProfitAsString = statisticalData.totalProfit.toPlainString()
    statistics.totalLossAsString = statisticalData.totalLoss.toPlainString()
    statistics.largestProfitAsString = statisticalData.largestProfit.toPlainString()
    statistics.largestLossAsString = statisticalData.largestLoss.toPlainString()
    statistics.maxTradeVolumeAsString = statisticalData.maxTradeVolume.toPlainString()
    statistics.minTradeVolumeAsString = statisticalData.minTradeVolume.toPlainString()
    statistics.avgTradeVolumeAsString = statisticalData.avgTradeVolume.toPlainString()
    statistics.percentProfitableDealsAsString = statisticalData.percentProfitableDeals.toPlainString()
    val entity = PerformanceGraphEntity()
    entity.id = 1
    // Balance items use mapper kind 0 and deal items kind 1. An empty chart list gives an empty
    // Realm list.
    entity.balanceChartItems = graph.balanceChartItems.map(ChartItemMapper(mapper, 0)).toRealmList()
    entity.statisticalData = statistics
    entity.dealsChartItems = graph.dealsChartItems.map(ChartItemMapper(mapper, 1)).toRealmList()
    return entity
}

/**
 * The owned shop products as their cache row; each product gets new ids (DispatchLambda kind 23).
 */
fun shopProductsEntity(store: RealmStore, list: List<*>): ShopProductsEntity {
    val mapper = DispatchLambda(store.shopProductMapper, 23)
    val entity = ShopProductsEntity()
    // Elements are mapped in list order. A mapper result that is not a ShopProductEntity makes the
    // cast throw ClassCastException. An empty list gives an entity with no items.
    entity.items = list.map { mapper.invoke(it) as ShopProductEntity }.toRealmList()
    return entity
}
