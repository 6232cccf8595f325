/*
 * Each tag row builds its own adapter group, with one ShopAdapter delegate that carries the
 * card-tap and buy listeners and the analytics. init attaches that group to the nested list
 * through a horizontal LinearLayoutManager.
 */
package app.ui.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.TrackerGroup
import app.listadapter.ListAdapterGroup
import app.listadapter.ModeDiffCallback
import one.cryptoguru.cryptotradingacademy.databinding.ListItemShopProductsByTagBinding

/**
 * Holder of one tag row; its products scroll sideways in a nested list of product cards.
 */
class ShopProductsHolder(
    val binding: ListItemShopProductsByTagBinding,
    onItemClickListener: (String, String) -> Unit,
    onBuyClickListener: (String, String, String) -> Unit,
    analytics: TrackerGroup?,
) : RecyclerView.ViewHolder(binding.root) {

    val adapter = ListAdapterGroup().apply {
        addDelegate(ShopAdapter(onItemClickListener, onBuyClickListener, analytics, 0))
    }
    val listener = ModeDiffCallback(0)

    init {
        // HORIZONTAL with reverseLayout false lays the cards out left to right, so the products
        // scroll sideways in list order.
        binding.productsRecyclerView.layoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.productsRecyclerView.adapter = adapter
    }
}
