package app.faq

import app.listadapter.ListItem
import one.cryptoguru.cryptotradingacademy.R

/**
 * One FAQ question row: the Lokalise keys of its title and of its answer.
 */
data class ChartRange(val titleKey: String, val answerKey: String) : ListItem {

    override fun getId(): String = titleKey

    override fun getType(): Int = viewType

    companion object {
        val viewType: Int = R.layout.list_item_faq_question
    }
}
