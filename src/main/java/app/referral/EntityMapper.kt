/*
 * Converts locally stored shop and tournament records into the app's model types. The list
 * overload reads each stored item's product data, with its nested tag and category, using null
 * fallbacks, then wraps the result with the item's bought flag into a ShopProduct. The other
 * overload returns the stored win count.
 */
package app.referral

import com.soldetra.cryptotradingacademy.feature.local.models.ShopProductCategoryEntity
import com.soldetra.cryptotradingacademy.feature.local.models.ShopProductDataEntity
import com.soldetra.cryptotradingacademy.feature.local.models.ShopProductEntity
import com.soldetra.cryptotradingacademy.feature.local.models.ShopProductTagEntity
import com.soldetra.cryptotradingacademy.feature.local.models.ShopProductsEntity
import com.soldetra.cryptotradingacademy.feature.local.models.TournamentWinsEntity
import com.soldetra.cryptotradingacademy.models.ShopProduct
import com.soldetra.cryptotradingacademy.models.ShopProductCategory
import com.soldetra.cryptotradingacademy.models.ShopProductData
import com.soldetra.cryptotradingacademy.models.ShopProductTag
import java.math.BigDecimal

class EntityMapper(
    private val repository: StateHolder
) {

    fun invoke(entity: ShopProductsEntity): List<ShopProduct> {
        // An empty items list returns an empty list. Otherwise the output keeps the input order,
        // with one product for each item.
        return if (entity.items.isEmpty()) emptyList() else entity.items.map { item ->
            val isAlreadyBought = item.isAlreadyBought
            val productDataEntity = item.productData

            // A missing productData maps to empty strings and a zero price instead of failing.
            val code = productDataEntity?.code ?: ""
            val productName = productDataEntity?.name ?: ""
            val imageUrl = productDataEntity?.imageUrl ?: ""
            // priceAsString must be a valid decimal, or the BigDecimal constructor throws
            // NumberFormatException.
            val price = if (productDataEntity != null) BigDecimal(productDataEntity.priceAsString) else BigDecimal(0)
            // A missing tag, or a tag with missing fields, yields an empty string for each missing
            // field on its own.
            val tag = ShopProductTag(
                name = productDataEntity?.tag?.name ?: "",
                imageUrl = productDataEntity?.tag?.imageUrl ?: ""
            )
            val category = ShopProductCategory(
                name = productDataEntity?.category?.name ?: "",
                imageUrl = productDataEntity?.category?.imageUrl ?: ""
            )

            // These arguments are positional, so their order must match ShopProductData's
            // constructor: code, name, image, price, category, tag.
            ShopProduct(ShopProductData(code, productName, imageUrl, price, category, tag), isAlreadyBought)
        }
    }

    fun invoke(entity: TournamentWinsEntity): Int {
        return entity.winCount
    }
}
