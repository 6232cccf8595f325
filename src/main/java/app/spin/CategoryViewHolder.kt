/*
 * Wraps a ListItemSpinBinding so a RecyclerView can recycle its root view as one row.
 */
package app.spin

import androidx.recyclerview.widget.RecyclerView
import one.cryptoguru.cryptotradingacademy.databinding.ListItemSpinBinding

class CategoryViewHolder(val binding: ListItemSpinBinding) : RecyclerView.ViewHolder(binding.root)
