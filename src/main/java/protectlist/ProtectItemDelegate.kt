package protectlist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listadapter.ListItem
import app.listadapter.ViewTypeDelegate
import one.cryptoguru.cryptotradingacademy.R

/** A line of the hacked deposit's details: a label (string resource) and its value. */
class ProtectRow(val labelRes: Int, val value: String) : ListItem {
    override fun getId(): String = labelRes.toString()
    override fun getType(): Int = R.layout.item_staking_protect
}

/** The protect screen's detail lines; the two binders fill the label and the value. */
class ProtectItemDelegate(
    private val bindLabel: (TextView, ProtectRow) -> Unit,
    private val bindValue: (TextView, ProtectRow) -> Unit,
) : ViewTypeDelegate(R.layout.item_staking_protect) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_staking_protect, parent, false)) {}

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        val row = item as ProtectRow
        bindLabel(holder.itemView.findViewById(R.id.protectLabelText), row)
        bindValue(holder.itemView.findViewById(R.id.protectValueText), row)
    }
}
