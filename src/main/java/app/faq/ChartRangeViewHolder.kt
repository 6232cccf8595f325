package app.faq

import androidx.recyclerview.widget.RecyclerView
import bindings.ListItemFaqQuestionBinding

/**
 * A FAQ question row; a tap hands the question's title and answer keys to onClickListener.
 */
class ChartRangeViewHolder(
    val binding: ListItemFaqQuestionBinding,
    val onClickListener: (String, String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    var subtitle: ChartRange? = null

    /**
     * The bound question's title and answer keys.
     */
    val range: Pair<String, String>?
        get() = subtitle?.let { it.titleKey to it.answerKey }

    init {
        binding.root.setOnClickListener {
            // A holder that is no longer bound ignores the tap.
            val question = subtitle
            if (bindingAdapterPosition > -1 && question != null) {
                onClickListener(question.titleKey, question.answerKey)
            }
        }
    }
}
