package app.auction

import app.listadapter.ListItem
import one.cryptoguru.cryptotradingacademy.R

/**
 * One transaction row of the balance history: texts ready to show, and the colour and trend icon
 * resources for its sign.
 */
data class BalanceHistoryItem(
    val date: String,
    val description: String,
    val profit: String,
    val profitColor: Int,
    val trendIcon: Int,
    val trendIconTint: Int,
    val trendBackgroundTint: Int,
) : ListItem {

    override fun getId(): String = date + description + profit

    override fun getType(): Int = itemType()

    companion object {
        fun itemType(): Int = R.layout.list_item_history
    }
}
