/*
 * Singleton accessor for the String id of a ShopProductEntity, pairing the property name with its
 * JVM getter descriptor.
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.ShopProductEntity
import kotlin.jvm.internal.p_2

object ShopProductIdProperty2 : p_2(
    ShopProductEntity::class.java,
    "id",
    "getId()Ljava/lang/String;"
) {
    override fun e(receiver: Any?, value: Any?) {
        receiver as ShopProductEntity
        // Null fails this non-null cast, so e never stores a null id.
        value as String
        receiver.id = value
    }

    override fun get(receiver: Any?): Any? {
        receiver as ShopProductEntity
        return receiver.id
    }

}
