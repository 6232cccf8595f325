package com.soldetra.cryptotradingacademy.feature.trading.fragments.orders

/**
 * The orders list's refresh state: true while the active orders are requested.
 */
typealias TradeOrdersEvent = Boolean
