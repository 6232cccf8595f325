/*
 * Row holder that keeps the list_item_history binding and wraps its root view for the list.
 */
package app.auction

import androidx.recyclerview.widget.RecyclerView
import one.cryptoguru.cryptotradingacademy.databinding.ListItemHistoryBinding

class BalanceHistoryViewHolder(val binding: ListItemHistoryBinding) : RecyclerView.ViewHolder(binding.root)
