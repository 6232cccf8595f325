package com.soldetra.cryptotradingacademy.feature.tourney.trading.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.LiveData
import base.BaseViewModel
import app.events.SymbolSelectedEvent
import core.SingleLiveEvent

class TourneyTradingViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Has no initial value, so activeTab emits nothing and no tab is shown until setActiveTab is
     * called.
     */
    private val mutableActiveTab = MutableLiveData<String>()

    fun setActiveTab(tabTag: String) {
        mutableActiveTab.value = tabTag
    }

    val activeTab: LiveData<String> = mutableActiveTab

    /**
     * Initial active tab extra.
     */
    val initialActivePage = savedStateHandle.getLiveData<String>("EXTRA_ACTIVE_PAGE")

    /**
     * A coin tapped in the market or a position tapped in the portfolio: the activity opens that
     * symbol's screen.
     */
    val symbolEvent = SingleLiveEvent<SymbolSelectedEvent>()
}
