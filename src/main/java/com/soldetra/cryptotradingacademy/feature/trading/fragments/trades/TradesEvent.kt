package com.soldetra.cryptotradingacademy.feature.trading.fragments.trades

/**
 * The history list's refresh state: true while a page is loading (pull-to-refresh indicator).
 */
typealias TradesEvent = Boolean
