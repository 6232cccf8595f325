package app.selvafen

import app.listadapter.ListItem
import one.cryptoguru.cryptotradingacademy.R

/**
 * One row of the lucky-spin legend: the category's name, image and formatted chance.
 */
data class LuckySpinCategoryItem(
    val name: String,
    val probability: String,
    val imageUrl: String,
) : ListItem {

    override fun getId(): String = name

    override fun getType(): Int = itemType()

    companion object {
        fun itemType(): Int = R.layout.list_item_lucky_spin_category
    }
}
