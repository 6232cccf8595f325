package app.faq

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.challenge.ui.MultiTypeListAdapter
import app.listadapter.ListItem
import bindings.ListItemFaqQuestionBinding

/**
 * The questions of one FAQ section. The rows are created and bound by the question kind of
 * MultiTypeListAdapter.
 */
class FaqQuestionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<ListItem> = emptyList()
    private var delegate: MultiTypeListAdapter? = null

    fun setItems(questions: List<ChartRange>, onItemClickListener: (String, String) -> Unit) {
        delegate = MultiTypeListAdapter(onItemClickListener, 1)
        items = questions
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegate!!.createViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegate!!.bind(items[position], holder)
    }
}
