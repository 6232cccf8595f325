package com.soldetra.cryptotradingacademy.feature.trading.fragments.order.details

import app.trading.model.OrderRepository
import viewmodel.BaseViewModel

/**
 * Holds only the order repository and exposes no state.
 */
class OrderDetailsViewModel(
    private val ordersInteractor: OrderRepository
) : BaseViewModel()
