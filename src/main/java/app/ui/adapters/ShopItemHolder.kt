package app.ui.adapters

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.TrackerGroup
import app.storage.Utils2
import one.cryptoguru.cryptotradingacademy.R
import one.cryptoguru.cryptotradingacademy.databinding.ListItemShopProductBinding

/**
 * Holder of one shop product card. A tap on the card opens the product, a tap on the button buys
 * it; both go through ClickAction with the product last bound.
 */
class ShopItemHolder(
    val binding: ListItemShopProductBinding,
    val onItemClickListener: (String, String) -> Unit,
    val onBuyClickListener: (String, String, String) -> Unit,
    val analytics: TrackerGroup?,
) : RecyclerView.ViewHolder(binding.root) {

    lateinit var model: ShopItem

    val buyTint: ColorStateList = ContextCompat.getColorStateList(itemView.context, R.color.shop_item_buy_tint)!!
    val buyTextColor: Int = ContextCompat.getColor(itemView.context, R.color.shop_item_buy_text)
    val purchasedTint: ColorStateList = ContextCompat.getColorStateList(itemView.context, R.color.shop_item_purchased_tint)!!
    val purchasedTextColor: Int = ContextCompat.getColor(itemView.context, R.color.shop_item_purchased_text)

    init {
        Utils2.setClickHandler(ClickAction(this, 0), binding.root)
        Utils2.setClickHandler(ClickAction(this, 1), binding.buyButton)
    }
}
