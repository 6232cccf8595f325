package com.soldetra.cryptotradingacademy.feature.trading.fragments.order.details

import app.trading.model.OrderRepository
import base.BaseViewModel

/**
 * Holds only the order repository and exposes no state.
 */
class OrderDetailsViewModel(
    private val ordersInteractor: OrderRepository
) : BaseViewModel() {

    /**
     * Cancel on the order details sheet: ORDER_CANCEL for [orderId].
     */
    fun cancelOrder(orderId: String) = ordersInteractor.cancelOrder(orderId)

    /**
     * Keeps the orders stream connected while the sheet is shown.
     */
    fun refreshOrders() = ordersInteractor.refreshOrders()
}
