/*
 * Displays the deal-close layout with no listeners or data; the binding is inflated lazily when
 * onCreate sets it as content.
 */
package com.soldetra.cryptotradingacademy.feature.deal.close

import android.os.Bundle
import app.base.BaseActivity
import app.binding.DealCloseBinding

class DealCloseActivity : BaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DealCloseBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
