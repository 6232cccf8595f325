package com.soldetra.cryptotradingacademy.feature.rate.application

import app.base.BaseActivity
import android.os.Bundle
import app.binding.RateAppBinding
import extensions.setClickHandler

class RateApplicationActivity : BaseActivity() {

    companion object

    private val binding by lazy(LazyThreadSafetyMode.NONE) { RateAppBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Rate goes to the store listing. Later just closes the screen without rating.
        binding.rateButton.setClickHandler { startRatePlayMarket() }
        binding.laterButton.setClickHandler { finish() }
    }
}
