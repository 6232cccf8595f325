/*
 * A prompt to rate the app: the rate button runs startRatePlayMarket and the later button just
 * closes the screen.
 */
package com.soldetra.cryptotradingacademy.feature.rate.application

import app.base.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.RateAppBinding
import extensions.setClickHandler

class RateApplicationActivity : BaseActivity() {

    companion object companion {
        fun createIntent(context: Context): Intent = Intent(context, RateApplicationActivity::class.java)

        fun newIntent(context: Context): Intent = createIntent(context)
    }

    /**
     * Inflated on first use in onCreate; NONE skips locking since only the main thread touches it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { RateAppBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.rateButton.setClickHandler { startRatePlayMarket() }
        binding.laterButton.setClickHandler { finish() }
    }
}
