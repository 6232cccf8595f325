/*
 * Shows FAQ sections in a RecyclerView. createViewHolder makes one holder per section row and
 * turns each question tap, which arrives as a title key and an answer key, into a ChartRange for
 * onQuestionClick. bind then passes the section's questions, with that same click listener, to the
 * holder's inner adapter.
 */
package faqlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.faq.ChartRange
import app.faq.FaqSection
import app.faq.FaqSectionViewHolder
import app.listadapter.ListItem
import app.listadapter.ViewTypeDelegate
import bindings.SingleViewListBinding

/**
 * The FAQ sections: each row lists its questions; a tapped question goes to onQuestionClick.
 */
class FaqSectionDelegate(private val onQuestionClick: (ChartRange) -> Unit) :
    ViewTypeDelegate(FaqSection.viewType) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        FaqSectionViewHolder(
            SingleViewListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ) { titleKey, answerKey -> onQuestionClick(ChartRange(titleKey, answerKey)) }

    override fun bind(item: ListItem, holder: RecyclerView.ViewHolder) {
        val section = holder as FaqSectionViewHolder
        // Both casts assume only FaqSection items of this view type are routed here.
        section.questionsAdapter.setItems((item as FaqSection).questions, section.onItemClickListener)
    }
}
