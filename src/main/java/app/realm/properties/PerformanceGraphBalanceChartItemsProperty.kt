/*
 * Singleton accessor for the balanceChartItems list of a PerformanceGraphEntity: get reads the
 * list and e replaces the whole list.
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.BalanceChartItemEntity
import com.soldetra.cryptotradingacademy.feature.local.models.PerformanceGraphEntity
import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.p_2

object PerformanceGraphBalanceChartItemsProperty : p_2(
    PerformanceGraphEntity::class.java,
    "balanceChartItems",
    "getBalanceChartItems()Lio/realm/kotlin/types/RealmList;"
) {
    override fun e(receiver: Any?, value: Any?) {
        // These bare casts smart-cast receiver and value for the lines below, and a wrong type
        // throws ClassCastException.
        receiver as PerformanceGraphEntity
        // Only RealmList itself is checked at runtime, because the element type is erased.
        value as RealmList<BalanceChartItemEntity>
        receiver.balanceChartItems = value
    }

    override fun get(receiver: Any?): Any? {
        receiver as PerformanceGraphEntity
        return receiver.balanceChartItems
    }

}
