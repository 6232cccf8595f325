/*
 * Holds a deposit to a CFD account: order number, asset code and amounts in BTC and USD. A missing
 * key keeps its empty or zero default.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName as c_2
import java.math.BigDecimal

class TransactionDepositPayload(
    @c_2("orderNumber") val orderNumber: String = "",
    @c_2("asset") val assetCode: String = "",
    @c_2("amount") val amountBtc: BigDecimal = BigDecimal.ZERO,
    @c_2("amountUSD") val amountUsd: BigDecimal = BigDecimal.ZERO,
) : CfdAccountTransaction
