/*
 * Row holder keeping a BonusNumberBinding and wrapping its root view.
 */
package app.auction

import androidx.recyclerview.widget.RecyclerView
import app.binding.BonusNumberBinding

class BalanceSummaryViewHolder(val binding: BonusNumberBinding) : RecyclerView.ViewHolder(binding.rootView)
