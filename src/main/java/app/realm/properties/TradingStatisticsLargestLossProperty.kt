/*
 * Reads and writes TradingStatisticsEntity.largestLossAsString, where the largest loss is kept as
 * a String.
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.TradingStatisticsEntity
import kotlin.jvm.internal.p_2

object TradingStatisticsLargestLossProperty : p_2(TradingStatisticsEntity::class.java, "largestLossAsString", "getLargestLossAsString()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as TradingStatisticsEntity).largestLossAsString
    }
    /**
     * A receiver of another type or a null value throws on the cast, which leaves the field
     * unchanged.
     */
    override fun e(receiver: Any?, value: Any?) {
        (receiver as TradingStatisticsEntity).largestLossAsString = value as String
    }
}
