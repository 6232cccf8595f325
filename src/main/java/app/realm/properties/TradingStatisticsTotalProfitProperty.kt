/*
 * Reads and writes the String totalProfitAsString of TradingStatisticsEntity, casting both
 * arguments at run time.
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.TradingStatisticsEntity
import kotlin.jvm.internal.p_2

object TradingStatisticsTotalProfitProperty : p_2(TradingStatisticsEntity::class.java, "totalProfitAsString", "getTotalProfitAsString()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as TradingStatisticsEntity).totalProfitAsString
    }
    /**
     * The non-null String cast rejects null before the field is touched.
     */
    override fun e(receiver: Any?, value: Any?) {
        (receiver as TradingStatisticsEntity).totalProfitAsString = value as String
    }
}
