/*
 * One page of the transaction log, with its number and the page count.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

class CfdAccountHistoryPage(
    val transactionsList: List<CfdAccountHistoryTransaction> = emptyList(),
    val pageNumber: Int = 0,
    val totalPages: Int = 0
)
