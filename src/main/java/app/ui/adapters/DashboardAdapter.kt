/*
 * Creates and binds dashboard rows of a single kind, which is fixed by the type passed to the
 * constructor. That type sets the key registered with ViewTypeDelegate: 1 gives the balance key
 * and any other value gives the auction banner key.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listadapter.ListItem
import app.listadapter.ViewTypeDelegate
import one.cryptoguru.cryptotradingacademy.databinding.ListItemAuctionBannerBinding
import one.cryptoguru.cryptotradingacademy.databinding.ListItemAvailableBalanceBinding

// type 0 handles the auction banner, type 1 the available balance
class DashboardAdapter(
    private val type: Int,
    private val callback: () -> Unit
) : ViewTypeDelegate(
    if (type != 1) AuctionBannerItem.key() else BalanceItem.key()
) {

    override fun bind(
        item: ListItem,
        viewHolder: RecyclerView.ViewHolder
    ) = when (type) {
        // The banner has nothing to bind for each item, so its holder only receives the callback
        // when it is created.
        0 -> Unit
        else -> bindBalance(item, viewHolder)
    }

    private fun bindBalance(
        item: ListItem,
        viewHolder: RecyclerView.ViewHolder
    ) {
        // Both casts assume the registered key matched a BalanceItem and that createViewHolder
        // built a BalanceHolder, and they throw ClassCastException otherwise.
        val balanceItem = item as BalanceItem
        (viewHolder as BalanceHolder)
            .binding.apply {
                balanceTextView.text = balanceItem.balance
            }
    }

    /**
     * Both holders inflate without attaching to the parent, leaving RecyclerView to add the view,
     * and receive the same callback.
     */
    override fun createViewHolder(
        parent: ViewGroup
    ): RecyclerView.ViewHolder = when (type) {
        0 ->
            AuctionBannerHolder(
                ListItemAuctionBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                callback
            )

        else ->
            BalanceHolder(
                ListItemAvailableBalanceBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                callback
            )
    }
}
