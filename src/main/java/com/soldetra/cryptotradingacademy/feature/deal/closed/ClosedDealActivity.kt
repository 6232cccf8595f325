/*
 * Shows the closed-deal layout, whose toolbar navigation button simply finishes the activity.
 */
package com.soldetra.cryptotradingacademy.feature.deal.closed

import android.os.Bundle
import androidx.activity.viewModels
import app.binding.ClosedDealBinding
import injection.BaseInjectorActivity as ActivityInjectorBase

class ClosedDealActivity : ActivityInjectorBase(6) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ClosedDealBinding.inflate(layoutInflater)
    }

    private val viewModel: ClosedDealViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    companion object {
        /**
         * JvmField exposes DEFAULT_VALUE to Java as a static field of the activity class instead
         * of through a companion getter.
         */
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
