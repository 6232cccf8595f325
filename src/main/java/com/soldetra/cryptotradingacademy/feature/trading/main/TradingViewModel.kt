package com.soldetra.cryptotradingacademy.feature.trading.main

import androidx.lifecycle.i0_2

import viewmodel.BaseViewModel

class TradingViewModel : BaseViewModel() {

    val trigger = i0_2(1)
    /**
     * This is the same object as trigger, not a separate read-only view.
     */
    val triggerLiveData = trigger

}
