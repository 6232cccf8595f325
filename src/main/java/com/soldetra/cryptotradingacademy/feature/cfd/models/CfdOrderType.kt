/*
 * Order kinds; ActiveOrdersRequest filters by a list of these, sent by name.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

enum class CfdOrderType {
    LIMIT,
    MARKET,
    STOP_LOSS,
    TAKE_PROFIT
}
