/*
 * Singleton accessor bound to the id property of ShopProductTagEntity: get reads it and e writes a
 * cast String.
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.ShopProductTagEntity
import kotlin.jvm.internal.p_2

object ShopProductTagIdReference : p_2(
    ShopProductTagEntity::class.java,
    "id",
    "getId()Ljava/lang/String;"
) {
    override fun e(receiver: Any?, value: Any?) {
        // If receiver is not a ShopProductTagEntity, the cast throws ClassCastException and
        // nothing is written.
        receiver as ShopProductTagEntity
        value as String
        receiver.id = value
    }

    override fun get(receiver: Any?): Any? {
        receiver as ShopProductTagEntity
        return receiver.id
    }

}
