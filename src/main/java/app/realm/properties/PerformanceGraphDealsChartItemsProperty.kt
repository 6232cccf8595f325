/*
 * Singleton accessor for the dealsChartItems list of a PerformanceGraphEntity: get returns the
 * list and e swaps in a new one.
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.DealChartItemEntity
import com.soldetra.cryptotradingacademy.feature.local.models.PerformanceGraphEntity
import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.p_2

object PerformanceGraphDealsChartItemsProperty : p_2(
    PerformanceGraphEntity::class.java,
    "dealsChartItems",
    "getDealsChartItems()Lio/realm/kotlin/types/RealmList;"
) {
    override fun e(receiver: Any?, value: Any?) {
        // A cast written as a statement smart-casts receiver for the assignment, and a different
        // type throws ClassCastException.
        receiver as PerformanceGraphEntity
        // The DealChartItemEntity element type is erased, so only RealmList is checked.
        value as RealmList<DealChartItemEntity>
        receiver.dealsChartItems = value
    }

    override fun get(receiver: Any?): Any? {
        receiver as PerformanceGraphEntity
        return receiver.dealsChartItems
    }

}
