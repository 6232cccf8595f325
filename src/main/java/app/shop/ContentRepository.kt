package app.shop

import app.coin.CurrencyFormatter
import app.ui.adapters.ShopItem
import app.ui.adapters.ShopProductsByTag
import com.soldetra.cryptotradingacademy.models.ShopProduct

/**
 * Turns shop products grouped by a name (a category or a tag) into list rows: one row per group,
 * holding a card per product, in the groups' order.
 */
class ContentRepository {

    /**
     * [showAsOwned] shows every card as owned (a profile's items), otherwise each card shows
     * whether the user owns that product.
     */
    fun k(groups: Map<String, List<ShopProduct>>, showAsOwned: Boolean): List<ShopProductsByTag> =
        groups.map { (name, products) ->
            ShopProductsByTag(
                name,
                products.map { product ->
                    val data = product.productData
                    ShopItem(
                        data.code,
                        data.name,
                        data.imageUrl,
                        CurrencyFormatter.formatUsdAmount(data.price),
                        showAsOwned || product.isOwned,
                    )
                },
            )
        }
}
