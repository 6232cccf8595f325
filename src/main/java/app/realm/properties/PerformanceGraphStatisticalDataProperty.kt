/*
 * Singleton accessor for the optional statisticalData of a PerformanceGraphEntity, a
 * TradingStatisticsEntity reference that get reads and e overwrites.
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.PerformanceGraphEntity
import com.soldetra.cryptotradingacademy.feature.local.models.TradingStatisticsEntity
import kotlin.jvm.internal.p_2

object PerformanceGraphStatisticalDataProperty : p_2(
    PerformanceGraphEntity::class.java,
    "statisticalData",
    "getStatisticalData()Lcom/soldetra/cryptotradingacademy/feature/local/models/TradingStatisticsEntity;"
) {
    override fun e(receiver: Any?, value: Any?) {
        receiver as PerformanceGraphEntity
        // The nullable cast lets null through, so e can clear the reference, while a non-null
        // value of another type throws ClassCastException.
        value as TradingStatisticsEntity?
        receiver.statisticalData = value
    }

    override fun get(receiver: Any?): Any? {
        receiver as PerformanceGraphEntity
        return receiver.statisticalData
    }

}
