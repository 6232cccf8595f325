/*
 * Returns the first ShopProductsEntity in the cache's Realm, or null when none is stored.
 */
package app.referral

import com.soldetra.cryptotradingacademy.feature.local.models.ShopProductsEntity

class FetchShopProductsEntity(private val repository: StateHolder) {

    fun fetch() =
        repository.cache.realm.query(ShopProductsEntity::class, "TRUEPREDICATE").find().firstOrNull()
}
