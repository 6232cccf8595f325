package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName

/**
 * ACCOUNT_TRANSACTION_LOG request: the transaction types wanted (all when null), page size and
 * page number (from 0).
 */
class CfdAccountHistoryRequest(
    @SerializedName("types")
    val types: List<AccountTransactionType>? = null,
    @SerializedName("size")
    val pageSize: Int,
    @SerializedName("page")
    val pageNumber: Int
)
