/*
 * Binds the auction banner row: a tap anywhere on the row goes through action() to the callback
 * given at construction.
 */
package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import one.cryptoguru.cryptotradingacademy.databinding.ListItemAuctionBannerBinding

class AuctionBannerHolder(
    val binding: ListItemAuctionBannerBinding,
    val callback: () -> Unit,
) : RecyclerView.ViewHolder(binding.root), ClickHolder {

    init {
        binding.root.setOnClickListener { action() }
    }

    override fun action() = callback()
}
