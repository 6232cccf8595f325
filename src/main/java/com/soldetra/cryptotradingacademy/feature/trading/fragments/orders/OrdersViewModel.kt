package com.soldetra.cryptotradingacademy.feature.trading.fragments.orders

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import viewmodel.BaseViewModel

import repository.AppSchedulers

import app.time.mapper.OrderMapper
import app.time.mapper.TradeOrderMapperImpl

import app.trading.model.OrderRepository

/**
 * Reads its symbol code and banner flag from saved state under the same keys that TradesViewModel
 * uses.
 */
class OrdersViewModel(
    val rxSchedulersProvider: AppSchedulers,
    private val savedStateHandle: SavedStateHandle,
    symbolInteractor: TradeOrderMapperImpl?,
    private val ordersInteractor: OrderRepository,
) : BaseViewModel() {

    /**
     * The constructor argument is kept under the OrderMapper type and may be null.
     */
    private val symbolInteractor: OrderMapper? = symbolInteractor
    val symbolCode = savedStateHandle.b<String>("ARG_SYMBOL_CODE")
    val loadingState = MutableLiveData<Boolean>()
    val eventState = MutableLiveData<TradeOrdersEvent>()
    val needToShowBanner = savedStateHandle.c<Boolean>("ARG_NEED_TO_SHOW_BANNER")
}
