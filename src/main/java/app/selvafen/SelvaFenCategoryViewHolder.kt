package app.selvafen

import androidx.recyclerview.widget.RecyclerView
import app.binding.BonusNumberBinding

class SelvaFenCategoryViewHolder(val binding: BonusNumberBinding) : RecyclerView.ViewHolder(binding.rootView)
