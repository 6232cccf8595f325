/*
 * Singleton accessor for the name of a ShopProductTagEntity: get returns the current name and e
 * replaces it after casting.
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.ShopProductTagEntity
import kotlin.jvm.internal.p_2

object ShopProductTagNameProperty : p_2(
    ShopProductTagEntity::class.java,
    "name",
    "getName()Ljava/lang/String;"
) {
    override fun e(receiver: Any?, value: Any?) {
        receiver as ShopProductTagEntity
        // A null or non-String value throws here and leaves name unchanged.
        value as String
        receiver.name = value
    }

    override fun get(receiver: Any?): Any? {
        receiver as ShopProductTagEntity
        return receiver.name
    }

}
