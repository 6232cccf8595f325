package com.soldetra.cryptotradingacademy.feature.local.models

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

public open class ShopProductEntity : RealmObject {
    @PrimaryKey
    public var id: String = ""
    /**
     * Nullable because Realm requires references to other Realm objects to be optional.
     */
    public var productData: ShopProductDataEntity? = null
    public var isAlreadyBought: Boolean = false
}
