/*
 * Reads ChartItemEntity.valueAsString directly and writes it in one of two ways. With no
 * realmObject$internal, the value is kept in cachedValueAsString. Otherwise the column key is
 * checked against the schema's primary key, and the value is passed to realmcJNI.realm_set_value.
 * The setter accepts null as well as a String.
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.ChartItemEntity
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.k_2
import io.realm.kotlin.internal.interop.o_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import kotlin.jvm.internal.p_2

object ChartItemValueProperty : p_2(ChartItemEntity::class.java, "valueAsString", "getValueAsString()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as ChartItemEntity).valueAsString
    }

    override fun e(receiver: Any?, value: Any?) {
        val entity = receiver as ChartItemEntity
        val newValue = value as String?

        val realmObject = entity.`realmObject$internal`
        // On this branch no allocator is created and no native call is made.
        if (realmObject == null) {
            // Unmanaged object: store the value locally
            entity.cachedValueAsString = newValue
        } else {
            realmObject.a()
            val propertyName = "valueAsString"
            val key = realmObject.d(propertyName).c
            val classSchema = realmObject.g
            // primaryKeyKey is null when classSchema.f is null, and then the check below is
            // skipped.
            val primaryKeyKey: o_2? = classSchema.f?.let { o_2(it.c) }
            // When the key for valueAsString equals the primary key's key, the write is refused
            // with an IllegalArgumentException that names the class and the key; the !! throws
            // NullPointerException if no name is found.
            if (primaryKeyKey != null && o_2.a(key, primaryKeyKey)) {
                val keyName = classSchema.a(primaryKeyKey.a)!!.b
                throw IllegalArgumentException("Cannot update primary key property '${realmObject.b}.$keyName'")
            }

            val allocator = k_2()
            // The try begins only after the allocator exists, so the finally call to h() runs
            // whether realm_set_value returns or throws.
            try {
            val objectPointer = realmObject.f
            val value_t = when (newValue) {
                null -> allocator.j()
                else -> allocator.l(newValue)
            }
            realmcJNI.realm_set_value(
                (objectPointer as LongPointerWrapper).ptr,
                key,
                realm_value_t.b(value_t),
                value_t,
                false,
            )
            } finally {
                allocator.h()
            }
        }
    }
}
