package com.soldetra.cryptotradingacademy.feature.trading.fragments.trades

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.soldetra.cryptotradingacademy.models.TradesHistoryContent

import viewmodel.BaseViewModel

import repository.AppSchedulers

import app.time.mapper.TradeOrderMapper

import app.trading.model.PositionObserver

class TradesViewModel(
    val rxSchedulersProvider: AppSchedulers,
    private val savedStateHandle: SavedStateHandle,
    private val tradesInteractor: TradeOrderMapper?,
    private val historyInteractor: PositionObserver
) : BaseViewModel() {

    val symbolCode = savedStateHandle.b<String>("ARG_SYMBOL_CODE")
    val loadingState = MutableLiveData<Boolean>()
    val eventState = MutableLiveData<TradesEvent>()
    val needToShowBanner = savedStateHandle.c<Boolean>("ARG_NEED_TO_SHOW_BANNER")
    /**
     * This field is not stored in savedStateHandle, so it starts as false in every new instance,
     * unlike historyContent.
     */
    var hasLoadedHistory = false

    /**
     * This is read from saved state on every access rather than cached. When nothing is stored
     * under "KEY_CONTENT", each call returns a new empty TradesHistoryContent.
     */
    val historyContent: TradesHistoryContent
        get() = savedStateHandle.b<TradesHistoryContent>("KEY_CONTENT") ?: TradesHistoryContent()

}
