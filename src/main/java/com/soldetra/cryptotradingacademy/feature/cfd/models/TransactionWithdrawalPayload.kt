/*
 * Holds a withdrawal from a CFD account: order number, asset, amounts in BTC and USD, and a
 * transfer status that starts as CREATED.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName as c_2
import java.math.BigDecimal

class TransactionWithdrawalPayload(
    @c_2("orderNumber") val orderNumber: String = "",
    @c_2("asset") val assetCode: String = "",
    @c_2("amount") val amountBtc: BigDecimal = BigDecimal.ZERO,
    @c_2("amountUSD") val amountUsd: BigDecimal = BigDecimal.ZERO,
    @c_2("status") val transferStatus: CfdTransferStatus = CfdTransferStatus.CREATED,
    @c_2("rejectionCode") val rejectionCode: Int? = null,
    @c_2("rejectionReason") val rejectionReason: String? = null,
) : CfdAccountTransaction
