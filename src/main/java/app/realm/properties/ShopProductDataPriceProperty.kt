/*
 * Reads and writes ShopProductDataEntity.priceAsString, where the price is kept as text rather
 * than as a number.
 */
package app.realm.properties

import com.soldetra.cryptotradingacademy.feature.local.models.ShopProductDataEntity
import kotlin.jvm.internal.p_2

object ShopProductDataPriceProperty : p_2(ShopProductDataEntity::class.java, "priceAsString", "getPriceAsString()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as ShopProductDataEntity).priceAsString
    }

    /**
     * A null value throws on the cast.
     */
    override fun e(receiver: Any?, value: Any?) {
        (receiver as ShopProductDataEntity).priceAsString = value as String
    }
}
