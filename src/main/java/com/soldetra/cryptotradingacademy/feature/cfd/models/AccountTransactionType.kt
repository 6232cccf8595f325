package com.soldetra.cryptotradingacademy.feature.cfd.models

/**
 * Type of an ACCOUNT_TRANSACTION_LOG entry; CfdResponseParser picks the payload class from it.
 */
enum class AccountTransactionType {
    ACCOUNT_CREATE,
    ORDER_CREATE,
    ORDER_CANCEL,
    ORDER_MOVE,
    ORDER_COMPLETE,
    TRADE,
    REWARD,
    CLEARING
}
