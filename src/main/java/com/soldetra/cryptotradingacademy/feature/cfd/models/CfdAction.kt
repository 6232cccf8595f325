package com.soldetra.cryptotradingacademy.feature.cfd.models

/**
 * Order side on the wire: BID buys (opens or adds to a long), ASK sells.
 */
enum class CfdAction {
    ASK,
    BID
}
