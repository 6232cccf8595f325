/*
 * Gson target for a product used by LuckySpinReward; cost simply returns price, so both names read
 * the same BigDecimal, while code and tag stay private.
 */
package app.model2

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class ShopProduct2 {
    @SerializedName("code")
    private val code: String? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("imageUrl")
    val imageUrl: String? = null

    @SerializedName("price")
    val price: BigDecimal? = null

    @SerializedName("tag")
    private val tag: ProductTag? = null

    // Name the spin prize screens read the price by.
    val cost: BigDecimal?
        get() = price
}
