package app.model2

import com.google.gson.annotations.SerializedName
import com.soldetra.cryptotradingacademy.models.SelvaFenRewardCategory

/**
 * Spin result; category and item may each be null after parsing.
 */
class SelvaFenReward {
    @SerializedName("category")
    val category: SelvaFenRewardCategory? = null

    @SerializedName("item")
    val item: ShopProduct2? = null
}
