package com.soldetra.cryptotradingacademy.feature.trading.pro

// What the pro screen's LiveData carry (nothing writes them on this screen yet).

/** The own position's USD volume text. */
typealias PriceState = String

/** The own position's "<lots> • <coin volume>" text. */
typealias PositionState = String

/** The account balance text. */
typealias BalanceState = String

/** Whether the video bonus button is enabled. */
typealias TradingBannerState = Boolean
