package app.spin

import app.listadapter.ListItem
import one.cryptoguru.cryptotradingacademy.R

/**
 * One prize category on the lucky-spin wheel strip: its name and image.
 */
data class CategoryUiModel(
    val name: String,
    val imageUrl: String?,
) : ListItem {

    override fun getId(): String = name

    override fun getType(): Int = itemType()

    companion object {
        fun itemType(): Int = R.layout.list_item_spin
    }
}
