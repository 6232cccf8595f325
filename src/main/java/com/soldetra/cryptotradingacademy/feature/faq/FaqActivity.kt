/*
 * Shows the FAQ as a list of sections and opens a detail screen for the question the user taps.
 * The view model's section list is observed and each new list replaces the adapter's items. A tap
 * starts FaqQuestionActivity with the question's title and answer keys as intent extras.
 */
package com.soldetra.cryptotradingacademy.feature.faq

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.binding.FaqBinding
import faqlist.FaqSectionDelegate
import injection.BaseInjectorActivity as ActivityInjectorBase
import app.listadapter.ModeDiffCallback
import app.listadapter.ListAdapterGroup
import app.challenge.ui.MultiTypeListAdapter

class FaqActivity : ActivityInjectorBase(7) {

    /**
     * Inflated on first access, which happens in onCreate on the main thread;
     * LazyThreadSafetyMode.NONE skips locking, so this must stay single-threaded.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { FaqBinding.inflate(layoutInflater) }
    private val viewModel: FaqViewModel by viewModels()
    val adapter = ListAdapterGroup()
    private val adapterGroup = ListAdapterGroup()
    val decorator = ModeDiffCallback(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // The extra names must match the ones FaqQuestionActivity reads with requireStringExtra,
        // or the lookup there fails to find them.
        adapter.addDelegates(
            FaqSectionDelegate { question ->
                startActivity(
                    Intent(this, FaqQuestionActivity::class.java)
                        .putExtra("EXTRA_TITLE_KEY", question.titleKey)
                        .putExtra("EXTRA_ANSWER_KEY", question.answerKey)
                )
            }
        )
        binding.list.adapter = adapter

        // The observer is bound to this activity's lifecycle, so updates stop after destroy and
        // the latest list is delivered again after recreation.
        viewModel.faqSectionsMediatorLiveData.observe(this) { adapter.setItems(it) }
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, FaqActivity::class.java)
    }
}
