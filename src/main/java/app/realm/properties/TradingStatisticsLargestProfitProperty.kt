/*
 * Reads and writes the String largestProfitAsString of TradingStatisticsEntity through Any?
 * arguments that are cast at run time.
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.TradingStatisticsEntity
import kotlin.jvm.internal.p_2

object TradingStatisticsLargestProfitProperty : p_2(TradingStatisticsEntity::class.java, "largestProfitAsString", "getLargestProfitAsString()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as TradingStatisticsEntity).largestProfitAsString
    }
    /**
     * The assignment runs only once both casts succeed, so null throws.
     */
    override fun e(receiver: Any?, value: Any?) {
        (receiver as TradingStatisticsEntity).largestProfitAsString = value as String
    }
}
