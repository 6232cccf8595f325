/*
 * Creates and fills the language rows of a RecyclerView list. createViewHolder inflates the row
 * binding and gives the holder the click callback, and bind passes each row's item to that holder.
 */
package languagelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.language.LanguageItem
import app.language.LanguageViewHolder
import app.listadapter.ListItem
import app.listadapter.ViewTypeDelegate
import one.cryptoguru.cryptotradingacademy.R
import one.cryptoguru.cryptotradingacademy.databinding.ListItemLanguageBinding

/**
 * Creates and binds the language rows; a tapped row's item goes to onClick.
 */
class LanguageDelegate(private val onClick: (LanguageItem) -> Unit) :
    ViewTypeDelegate(R.layout.list_item_language) {

    /**
     * attachToParent is false because RecyclerView attaches the row itself. The parent is still
     * passed so the row's layout params come from it.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        LanguageViewHolder(
            ListItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClick
        )

    /**
     * Both casts throw ClassCastException if an item or holder of another type reaches this
     * delegate.
     */
    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        (holder as LanguageViewHolder).bind(item as LanguageItem)
    }
}
