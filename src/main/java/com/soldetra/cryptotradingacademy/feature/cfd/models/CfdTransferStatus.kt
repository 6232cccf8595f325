/*
 * Status values, which Gson matches against the exact constant names.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

enum class CfdTransferStatus {
    CREATED,
    PROCESSING,
    COMPLETED,
    REJECTED
}
