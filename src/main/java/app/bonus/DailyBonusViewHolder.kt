/*
 * Keeps a daily bonus cell's binding; its root becomes the holder's item view.
 */
package app.bonus

import androidx.recyclerview.widget.RecyclerView
import one.cryptoguru.cryptotradingacademy.databinding.ListItemDailyBonusBinding

class DailyBonusViewHolder(val binding: ListItemDailyBonusBinding) : RecyclerView.ViewHolder(binding.root)
