/*
 * Order states, matched by Gson against the exact constant names.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

enum class CfdOrderStatus {
    ACTIVE,
    PENDING,
    COMPLETED,
    CANCELLED,
    CLOSED
}
