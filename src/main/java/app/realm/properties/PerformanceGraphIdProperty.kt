package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.PerformanceGraphEntity
import kotlin.jvm.internal.p_2

object PerformanceGraphIdProperty : p_2(
    PerformanceGraphEntity::class.java,
    "id",
    "getId()I"
) {
    override fun e(receiver: Any?, value: Any?) {
        receiver as PerformanceGraphEntity
        // A null value fails this non-null cast with NullPointerException.
        value as Int
        receiver.id = value
    }

    override fun get(receiver: Any?): Any? {
        receiver as PerformanceGraphEntity
        return receiver.id
    }

}
