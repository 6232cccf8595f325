package com.soldetra.cryptotradingacademy.feature.cfd.models

import java.math.BigDecimal

/**
 * One entry of the account transaction log, as CfdResponseParser builds it. balance is the
 * account balance after the transaction; transactionSign is +1 for money in and -1 for money out.
 */
class CfdAccountHistoryTransaction(
    val transactionId: String,
    val transactionType: AccountTransactionType,
    val balance: BigDecimal,
    val btcPrice: BigDecimal,
    val transactionSign: Int,
    val payload: CfdAccountTransaction,
    val createDate: Long,
    val currency: String
)
