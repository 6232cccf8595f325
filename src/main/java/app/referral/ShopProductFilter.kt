/*
 * Gets shop products from the repository source and keeps only those marked as owned.
 */
package app.referral

import com.soldetra.cryptotradingacademy.models.ShopProduct

class ShopProductFilter(private val repository: StateHolder) {

    suspend fun filter(): Collection<ShopProduct> {
        return repository.source.getShopProducts().filter { it.isOwned }
    }
}
