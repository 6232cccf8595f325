/*
 * Shows one FAQ question and its answer. It resolves the two string keys passed by FaqActivity
 * through LokaliseResources and puts the results into the title and answer views.
 */
package com.soldetra.cryptotradingacademy.feature.faq

import android.os.Bundle
import app.base.BaseActivity
import com.lokalise.sdk.LokaliseResources
import app.binding.FaqQuestionBinding
import extensions.requireStringExtra

class FaqQuestionActivity : BaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { FaqQuestionBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        with(binding) {
            // The extras hold keys, not display text, so the text shown follows the current
            // localization at the time the screen opens.
            title.text = LokaliseResources(this@FaqQuestionActivity).getString(intent.requireStringExtra("EXTRA_TITLE_KEY"))
            answer.text = LokaliseResources(this@FaqQuestionActivity).getString(intent.requireStringExtra("EXTRA_ANSWER_KEY"))
        }
    }

    companion object {
        private const val DEFAULT_VALUE: Int = 0
    }
}
