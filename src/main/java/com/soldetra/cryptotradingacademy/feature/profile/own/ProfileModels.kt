package com.soldetra.cryptotradingacademy.feature.profile.own

import com.soldetra.cryptotradingacademy.feature.cfd.models.PerformanceGraph

/**
 * The user's trading statistics with the balance chart (the performance graph of the socket).
 */
typealias TradingStatisticsModel = PerformanceGraph

/**
 * Where the profile tab sends the user: settings, sign-up for the bonus, the rating, the trades.
 */
enum class ProfileEvent {
    OPEN_SETTINGS,
    OPEN_SIGN_UP,
    OPEN_RATING,
    OPEN_TRADES,
}
