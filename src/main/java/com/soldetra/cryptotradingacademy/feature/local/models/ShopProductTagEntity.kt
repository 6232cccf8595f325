/*
 * Stores one shop product tag in Realm, keyed by a unique id, with a name and image URL that stay
 * empty until set.
 */
package com.soldetra.cryptotradingacademy.feature.local.models

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

public open class ShopProductTagEntity : RealmObject {
    @PrimaryKey
    public var id: String = ""
    public var name: String = ""
    public var imageUrl: String = ""
}
