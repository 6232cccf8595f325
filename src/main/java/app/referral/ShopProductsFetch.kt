/*
 * Delegates to the repository source's fetchShopProducts, suspending until it returns.
 */
package app.referral

class ShopProductsFetch(private val repository: StateHolder) {

    suspend fun fetch() = repository.source.fetchShopProducts()

}
