/*
 * Reads and writes TradingStatisticsEntity.totalLossAsString for callers that hold the receiver
 * and value as Any?.
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.TradingStatisticsEntity
import kotlin.jvm.internal.p_2

object TradingStatisticsTotalLossProperty : p_2(TradingStatisticsEntity::class.java, "totalLossAsString", "getTotalLossAsString()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as TradingStatisticsEntity).totalLossAsString
    }
    /**
     * A null or non-String value throws on the cast.
     */
    override fun e(receiver: Any?, value: Any?) {
        (receiver as TradingStatisticsEntity).totalLossAsString = value as String
    }
}
