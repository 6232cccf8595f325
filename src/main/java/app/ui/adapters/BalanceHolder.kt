/*
 * Holds the available-balance row; a tap anywhere on the row runs action(), which calls the
 * callback given at construction.
 */
package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import one.cryptoguru.cryptotradingacademy.databinding.ListItemAvailableBalanceBinding

class BalanceHolder(
    val binding: ListItemAvailableBalanceBinding,
    val callback: () -> Unit,
) : RecyclerView.ViewHolder(binding.root), ActionHolder {

    init {
        binding.root.setOnClickListener { action() }
    }

    override fun action() = callback()
}
