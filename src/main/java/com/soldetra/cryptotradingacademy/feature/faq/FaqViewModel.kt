/*
 * Builds the FAQ section list once, when the view model is created, from the static
 * FaqContent.faqItems. Each question pair becomes a FaqItem inside a FaqSection. The result is
 * published through LiveData that FaqActivity observes.
 */
package com.soldetra.cryptotradingacademy.feature.faq

import androidx.lifecycle.MutableLiveData
import app.faq.FaqContent
import app.faq.ChartRange as FaqItem
import app.faq.FaqSection
import base.BaseViewModel

class FaqViewModel(faq: FaqContent) : BaseViewModel() {

    private val itemsMediatorLiveData: MutableLiveData<List<FaqSection>> = MutableLiveData()
    val faqSectionsMediatorLiveData: MutableLiveData<List<FaqSection>> = itemsMediatorLiveData

    init {
        val faqItems: ArrayList<FaqSection> = ArrayList()
        FaqContent.faqItems.forEach {
            val sectionQuestions = it.questions.map { question ->
                FaqItem(question.first, question.second)
            }
            val section = FaqSection(sectionQuestions)
            faqItems.add(section)
        }
        // postValue delivers on the main thread later, and LiveData keeps the value, so an
        // observer attached after init still receives the list.
        itemsMediatorLiveData.postValue(faqItems)
    }
}
