/*
 * Gson target for one auction entry: the ShopProductData on offer, willEnd as a Long and
 * nextBidValue as an exact BigDecimal.
 */
package app.model2

import com.google.gson.annotations.SerializedName
import com.soldetra.cryptotradingacademy.models.ShopProductData
import java.math.BigDecimal

class AuctionItem {

    @SerializedName("id")
    val id: String? = null

    @SerializedName("item")
    val item: ShopProductData? = null

    @SerializedName("willEnd")
    val willEnd: Long = 0

    @SerializedName("nextBidValue")
    val nextBidValue: BigDecimal? = null
}
