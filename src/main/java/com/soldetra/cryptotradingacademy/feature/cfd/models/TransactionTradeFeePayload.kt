/*
 * Holds a trade fee in BTC and USD, with the same fields and zero defaults as the overnight fee
 * payload.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName as c_2
import java.math.BigDecimal

class TransactionTradeFeePayload(
    @c_2("feeBTC") val feeBtc: BigDecimal = BigDecimal.ZERO,
    @c_2("feeUSD") val feeUsd: BigDecimal = BigDecimal.ZERO,
) : CfdAccountTransaction
