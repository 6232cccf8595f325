/*
 * Holds one selected-symbol event, exposed under two names.
 */
package com.soldetra.cryptotradingacademy.feature.trading.main

import app.events.SymbolSelectedEvent
import core.SingleLiveEvent

import base.BaseViewModel

class TradingViewModel : BaseViewModel() {

    val trigger = SingleLiveEvent<SymbolSelectedEvent>()
    val triggerLiveData = trigger

}
