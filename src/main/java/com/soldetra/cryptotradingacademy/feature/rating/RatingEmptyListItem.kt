package com.soldetra.cryptotradingacademy.feature.rating

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listadapter.ListAdapterGroup
import app.listadapter.ListItem
import app.listadapter.ViewTypeDelegate
import one.cryptoguru.cryptotradingacademy.R

/**
 * The row an empty rating shows instead of users.
 */
class RatingEmptyListItem : ListItem {

    override fun getId(): String = "rating_empty"

    override fun getType(): Int = R.layout.list_item_rating_empty
}

/**
 * Creates the empty rating row (a text that nobody is rated yet).
 */
class RatingEmptyDelegate : ViewTypeDelegate(R.layout.list_item_rating_empty) {

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) = Unit

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_rating_empty, parent, false),
        ) {}
}

/**
 * Shows the rows of an empty list (the empty-rating row) in place of the users.
 */
fun ListAdapterGroup.withEmptySubAdapter(items: List<ListItem>) {
    addDelegate(RatingEmptyDelegate())
    submit(items)
}

/**
 * Drops the empty-list rows of sub adapter index: the users submitted next replace them, so
 * nothing is left to remove here.
 */
fun ListAdapterGroup.clearSubAdapter(index: Int) = Unit
