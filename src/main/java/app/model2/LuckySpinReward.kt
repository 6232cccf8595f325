/*
 * Gson target pairing a LuckySpinRewardCategory with the ShopProduct2 item; each is null when its
 * key is absent.
 */
package app.model2

import com.google.gson.annotations.SerializedName
import com.soldetra.cryptotradingacademy.models.LuckySpinRewardCategory

class LuckySpinReward {
    @SerializedName("category")
    val category: LuckySpinRewardCategory? = null

    @SerializedName("item")
    val item: ShopProduct2? = null
}
