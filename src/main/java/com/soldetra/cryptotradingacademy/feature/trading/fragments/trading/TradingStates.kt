package com.soldetra.cryptotradingacademy.feature.trading.fragments.trading

import app.model2.PositionPnl
import app.model2.PriceQuote

// What the trading page's LiveData carry (TradingUpdateHandler writes them, TradingFragmentLambda
// shows them).

/** Bid and ask on the Sell and Buy buttons. */
typealias ChartUrlState = PriceQuote

/** The own position's USD volume text. */
typealias PriceState = String

/** The own position's "<lots> • <coin volume> • " text. */
typealias PositionState = String

/** The own position's "ROI% (PnL)" text and its colour. */
typealias OrdersState = PositionPnl

/** Whether the video bonus button is enabled (false while the cooldown runs). */
typealias TradingBannerState = Boolean
