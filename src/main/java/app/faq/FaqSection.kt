package app.faq

import app.listadapter.ListItem
import one.cryptoguru.cryptotradingacademy.R

/**
 * One FAQ section row: the list of its questions.
 */
data class FaqSection(val questions: List<ChartRange>) : ListItem {

    override fun getId(): String = questions.firstOrNull()?.titleKey.orEmpty()

    override fun getType(): Int = viewType

    companion object {
        val viewType: Int = R.layout.list_item_faq_section
    }
}
