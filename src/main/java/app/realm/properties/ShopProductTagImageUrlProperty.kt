/*
 * Singleton accessor for the imageUrl string of a ShopProductTagEntity; the descriptor shows a
 * getter that returns java.lang.String.
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.ShopProductTagEntity
import kotlin.jvm.internal.p_2

object ShopProductTagImageUrlProperty : p_2(
    ShopProductTagEntity::class.java,
    "imageUrl",
    "getImageUrl()Ljava/lang/String;"
) {
    override fun e(receiver: Any?, value: Any?) {
        receiver as ShopProductTagEntity
        // The cast is to a non-null String, so a null URL throws and is not stored.
        value as String
        receiver.imageUrl = value
    }

    override fun get(receiver: Any?): Any? {
        receiver as ShopProductTagEntity
        return receiver.imageUrl
    }

}
