package com.soldetra.cryptotradingacademy.feature.local.models

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

/**
 * Cached list of the user's shop products.
 */
class ShopProductsEntity : RealmObject {
    var items: RealmList<ShopProductEntity> = realmListOf()
}
