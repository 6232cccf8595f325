package com.soldetra.cryptotradingacademy.feature.cfd.models

/**
 * Who placed an order: the user, or the system (an order placed by the server itself).
 */
enum class CfdOrderCreator {
    USER,
    SYSTEM
}
