package app.faq

import androidx.recyclerview.widget.RecyclerView
import bindings.SingleViewListBinding

/**
 * A FAQ section row: a list of its questions; a tapped question goes to onItemClickListener.
 */
class FaqSectionViewHolder(
    val binding: SingleViewListBinding,
    val onItemClickListener: (String, String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    val questionsAdapter = FaqQuestionsAdapter()

    init {
        binding.questionsListView.adapter = questionsAdapter
    }
}
