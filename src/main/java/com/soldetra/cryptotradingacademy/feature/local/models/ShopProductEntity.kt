/*
 * Stores one shop product in Realm under a unique id, with its optional nested product data and a
 * flag saying whether it has already been bought.
 */
package com.soldetra.cryptotradingacademy.feature.local.models

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

public open class ShopProductEntity : RealmObject {
    @PrimaryKey
    public var id: String = ""
    public var productData: ShopProductDataEntity? = null
    public var isAlreadyBought: Boolean = false

    // Names the shop mapper writes by; no stored columns of their own.
    public var data: ShopProductDataEntity?
        get() = productData
        set(value) {
            productData = value
        }

    /**
     * Writing isEnabled writes isAlreadyBought, so setting it true marks the product as bought.
     */
    public var isEnabled: Boolean
        get() = isAlreadyBought
        set(value) {
            isAlreadyBought = value
        }
}
