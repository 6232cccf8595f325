package app.faq

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bindings.ListItemFaqQuestionBinding
import com.lokalise.sdk.LokaliseResources

/**
 * The questions of one FAQ section; each row shows its title (a Lokalise key) and a tap hands the
 * title and answer keys to the listener.
 */
class FaqQuestionsAdapter : RecyclerView.Adapter<ChartRangeViewHolder>() {

    private var items: List<ChartRange> = emptyList()
    private var onItemClickListener: (String, String) -> Unit = { _, _ -> }

    fun setItems(questions: List<ChartRange>, onItemClickListener: (String, String) -> Unit) {
        this.onItemClickListener = onItemClickListener
        items = questions
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChartRangeViewHolder =
        ChartRangeViewHolder(
            ListItemFaqQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ) { titleKey, answerKey -> onItemClickListener(titleKey, answerKey) }

    override fun onBindViewHolder(holder: ChartRangeViewHolder, position: Int) {
        val question = items[position]
        holder.subtitle = question
        holder.binding.questionTextView.text =
            LokaliseResources(holder.itemView.context).getString(question.titleKey)
    }
}
