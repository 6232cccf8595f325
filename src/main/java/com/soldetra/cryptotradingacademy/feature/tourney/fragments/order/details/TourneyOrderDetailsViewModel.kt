package com.soldetra.cryptotradingacademy.feature.tourney.fragments.order.details

/** 锦标赛订单详情 ViewModel */
class TourneyOrderDetailsViewModel(
    val ordersInteractor: app.trading.model.OrderRepository,
) : base.BaseViewModel()
