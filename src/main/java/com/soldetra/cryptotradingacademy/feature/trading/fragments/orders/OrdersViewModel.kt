package com.soldetra.cryptotradingacademy.feature.trading.fragments.orders

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import base.BaseViewModel

import core.AppSchedulers

import app.time.mapper.OrderMapper
import app.time.mapper.TradeOrderMapperImpl

import app.trading.model.OrderRepository

/**
 * Reads its symbol code and banner flag from saved state under the same keys that TradesViewModel
 * uses.
 */
class OrdersViewModel(
    val rxSchedulersProvider: AppSchedulers,
    val savedStateHandle: SavedStateHandle,
    symbolInteractor: TradeOrderMapperImpl?,
    val ordersInteractor: OrderRepository,
) : BaseViewModel() {

    /**
     * The constructor argument is kept under the OrderMapper type and may be null.
     */
    private val symbolInteractor: OrderMapper? = symbolInteractor
    val symbolCode = savedStateHandle.get<String>("ARG_SYMBOL_CODE")
    val loadingState = MutableLiveData<Boolean>()
    val eventState = MutableLiveData<TradeOrdersEvent>()
    val needToShowBanner = savedStateHandle.getLiveData<Boolean>("ARG_NEED_TO_SHOW_BANNER")

    /**
     * Maps active orders to list rows.
     */
    val orderMapper: OrderMapper get() = symbolInteractor!!

    val rxSchedulers: AppSchedulers get() = rxSchedulersProvider

    /**
     * Holds the fragment's order-stream subscriptions (disposed with the view model).
     */
    val disposableDelegate get() = disposables

    /**
     * The rows of the active SL/TP orders (OrdersViewModelLambda kind 0).
     */
    val orderItems = MutableLiveData<List<Any?>>()

    val mutableError = MutableLiveData<Throwable>()
    val error: MutableLiveData<Throwable> get() = mutableError

    /**
     * True while the orders request is being issued (the list's refresh indicator).
     */
    val loading: MutableLiveData<Boolean> get() = loadingState

    val showBanner get() = needToShowBanner

    /**
     * Pull-to-refresh: asks the server for the symbol's active orders again.
     */
    fun refreshOrders() {
        loading.value = true
        ordersInteractor.loadOrders(symbolCode)
        loading.value = false
    }
}
