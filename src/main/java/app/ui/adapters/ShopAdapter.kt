/*
 * Creates and binds shop list rows of a single kind, which is chosen by the type given at
 * construction. Type 0 shows one product with its image, price and buy button, and any other value
 * shows a tag heading above a nested product list. Every holder created here receives the same two
 * listeners and the optional analytics, so clicks and purchases in nested lists reach the same
 * handlers as top-level rows. The key passed to ViewTypeDelegate is ShopProductsByTag for type 1
 * and ShopItem otherwise, and bind casts item and holder without checking them.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.TrackerGroup as TrackerMeta
import com.squareup.picasso.Picasso as ImageLoader
import app.listadapter.ListItem
import app.listadapter.ViewTypeDelegate
import one.cryptoguru.cryptotradingacademy.R
import one.cryptoguru.cryptotradingacademy.databinding.ListItemShopProductBinding
import one.cryptoguru.cryptotradingacademy.databinding.ListItemShopProductsByTagBinding

// type 0 handles a single shop product, type 1 the products grouped by tag
class ShopAdapter(
    private val onItemClickListener: (String, String) -> Unit,
    private val onBuyClickListener: (String, String, String) -> Unit,
    private val analytics: TrackerMeta?,
    private val type: Int
) : ViewTypeDelegate(
    if (type != 1) ShopItem.key() else ShopProductsByTag.key()
) {

    override fun bind(
        item: ListItem,
        viewHolder: RecyclerView.ViewHolder
    ) = when (type) {
        0 -> bindShop(
            item as ShopItem,
            viewHolder as ShopItemHolder
        )

        else -> bindBalance(
            item as ShopProductsByTag,
            viewHolder as ShopProductsHolder
        )
    }

    private fun bindShop(
        shopItem: ShopItem,
        itemHolder: ShopItemHolder
    ) {
        with(itemHolder) {
            // Storing the item on the holder lets click handlers that read model, as ClickAction
            // does, act on this exact item.
            model = shopItem

            val price = shopItem.price

            // Sends a presentation event on every bind, so a row that scrolls back into view is
            // counted again, and nothing is sent when the holder's analytics is null.
            itemHolder.analytics?.trackEvent(
                "shopItemDidPresent",
                mapOf("id" to shopItem.id, "price" to price)
            )

            // The same drawable is shown while the image loads and when the load fails.
            ImageLoader.get().load(shopItem.imageUrl).apply {
                placeholder(R.drawable.ill_achievement)
                error(R.drawable.ill_achievement)
            }.into(binding.shopProductImageView)

            binding.priceTextView.text = price

            binding.productNameTextView.run {
                text = price
                text = shopItem.description
            }

            // Both branches set text, enabled state, tint and text colour, so a recycled holder
            // never keeps the look of a previous item.
            if (shopItem.isPurchased) binding.buyButton.apply {
                text = itemView
                    .context
                    .getString(R.string.shop_item_purchased)

                isEnabled =
                    false

                backgroundTintList =
                    purchasedTint

                setTextColor(
                    purchasedTextColor
                )
            } else binding.buyButton.apply {
                text = itemView
                    .context
                    .getString(R.string.shop_item_buyAlert_buy)

                isEnabled =
                    true

                backgroundTintList =
                    buyTint

                setTextColor(
                    buyTextColor
                )
            }
        }
    }

    private fun bindBalance(
        shopProductsByTag: ShopProductsByTag,
        shopProductsHolder: ShopProductsHolder
    ) {
        with(shopProductsHolder) {
            with(binding) {
                tagTextView.text =
                    shopProductsByTag.tag
            }

            // The nested products go to the holder's inner adapter together with the holder's
            // listener.
            adapter.submit(
                shopProductsByTag.products,
                shopProductsHolder.listener
            )
        }
    }

    /**
     * Both holder kinds receive the same listeners and analytics, and the parent is not attached
     * because RecyclerView adds the view itself.
     */
    override fun createViewHolder(
        parent: ViewGroup
    ): RecyclerView.ViewHolder = when (type) {
        0 -> ShopItemHolder(
            ListItemShopProductBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClickListener,
            onBuyClickListener,
            analytics
        )

        else -> ShopProductsHolder(
            ListItemShopProductsByTagBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClickListener,
            onBuyClickListener,
            analytics
        )
    }
}
