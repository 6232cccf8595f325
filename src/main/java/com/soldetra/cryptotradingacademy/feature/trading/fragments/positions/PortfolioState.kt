package com.soldetra.cryptotradingacademy.feature.trading.fragments.positions

/**
 * State of the portfolio tab: posted once the positions (or their error) have arrived.
 */
sealed class PortfolioState {
    class HasPositions : PortfolioState()
}
