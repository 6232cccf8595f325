/*
 * Wraps a BonusNumberBinding so a RecyclerView can recycle its root.
 */
package app.selvafen

import androidx.recyclerview.widget.RecyclerView
import app.binding.BonusNumberBinding

class LuckySpinCategoryViewHolder(val binding: BonusNumberBinding) : RecyclerView.ViewHolder(binding.rootView)
