/*
 * Holds an overnight fee charged to a CFD account in BTC and USD; each defaults to zero.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName as c_2
import java.math.BigDecimal

class TransactionOvernightFeePayload(
    @c_2("feeBTC") val feeBtc: BigDecimal = BigDecimal.ZERO,
    @c_2("feeUSD") val feeUsd: BigDecimal = BigDecimal.ZERO,
) : CfdAccountTransaction
