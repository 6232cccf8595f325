package app.auction

import app.listadapter.ListItem
import one.cryptoguru.cryptotradingacademy.R

/**
 * One summary row of the balance screen: an icon, a title resource and the formatted amount.
 */
data class BalanceSummaryItem(
    val icon: Int,
    val titleRes: Int,
    val value: String,
    val iconTint: Int = R.color.balance_summary_icon_tint,
) : ListItem {

    override fun getId(): String = titleRes.toString()

    override fun getType(): Int = itemType()

    companion object {
        fun itemType(): Int = R.layout.list_item_info_field
    }
}
