package com.soldetra.cryptotradingacademy.feature.trading.fragments.trades

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.soldetra.cryptotradingacademy.models.TradesHistoryContent

import base.BaseViewModel

import core.AppSchedulers
import app.listadapter.ListItem

import app.time.mapper.TradeOrderMapper

import app.trading.model.PositionObserver

class TradesViewModel(
    val rxSchedulersProvider: AppSchedulers,
    private val savedStateHandle: SavedStateHandle,
    private val tradesInteractor: TradeOrderMapper?,
    val historyInteractor: PositionObserver
) : BaseViewModel() {

    val symbolCode = savedStateHandle.get<String>("ARG_SYMBOL_CODE")
    val loadingState = MutableLiveData<List<ListItem>>()
    val eventState = MutableLiveData<TradesEvent>()
    val needToShowBanner = savedStateHandle.getLiveData<Boolean>("ARG_NEED_TO_SHOW_BANNER")
    /**
     * This field is not stored in savedStateHandle, so it starts as false in every new instance,
     * unlike historyContent.
     */
    var hasLoadedHistory = false

    /**
     * This is read from saved state on every access rather than cached. When nothing is stored
     * under "KEY_CONTENT", each call returns a new empty TradesHistoryContent.
     */
    fun getHistoryContent(): TradesHistoryContent =
        savedStateHandle.get<TradesHistoryContent>("KEY_CONTENT") ?: TradesHistoryContent()

    /**
     * The saved state, where the loaded pages are kept under "KEY_CONTENT".
     */
    val savedState: SavedStateHandle get() = savedStateHandle

    /**
     * Maps history trades to list rows (buy/sell, USD, coin amount, date, price).
     */
    val orderMapper: TradeOrderMapper get() = tradesInteractor!!

    val schedulers: AppSchedulers get() = rxSchedulersProvider

    /**
     * Errors of the page stream (TradesPageHandler kind 1); the fragment shows them.
     */
    val errorLiveData = MutableLiveData<Throwable>()
    val error: MutableLiveData<Throwable> get() = errorLiveData

}
