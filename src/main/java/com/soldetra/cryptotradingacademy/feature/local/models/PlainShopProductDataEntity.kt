package com.soldetra.cryptotradingacademy.feature.local.models

import io.realm.kotlin.types.RealmObject

// The model the Realm compiler plugin expands (accessors, companion schema, equals, hashCode and
// toString are generated). No primary key.
open class ShopProductDataEntity : RealmObject {
    var code: String = ""

    var name: String = ""

    var imageUrl: String = ""

    var tag: ShopProductTagEntity? = null

    var category: ShopProductCategoryEntity? = null

    /**
     * The price is kept as text and starts as "0", while the other strings start empty.
     */
    var priceAsString: String = "0"

    // Name the shop mapper writes the price by; no stored column of its own.
    var price: String
        get() = priceAsString
        set(value) {
            priceAsString = value
        }
}
