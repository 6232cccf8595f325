package app.language

import app.listadapter.ListItem
import one.cryptoguru.cryptotradingacademy.R

/**
 * One row of a language list: the language's own name, its flag and whether it is the chosen one.
 */
data class LanguageItem(
    val localName: String,
    val flagEmoji: CharSequence,
    val enableIcon: Boolean,
    val code: String,
) : ListItem {

    /**
     * Hidden rows sort after the shown ones (SortComparator kinds 7 and 8).
     */
    @JvmField
    var hidden: Boolean = false

    override fun getId(): String = code

    override fun getType(): Int = R.layout.list_item_language
}
