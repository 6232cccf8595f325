/*
 * Records an order's volume in BTC and USD as a CFD account transaction; a missing key leaves
 * zero.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName as c_2
import java.math.BigDecimal

class TransactionOrderPayload(
    @c_2("volume") val volumeBtc: BigDecimal = BigDecimal.ZERO,
    @c_2("volumeUSD") val volumeUsd: BigDecimal = BigDecimal.ZERO,
) : CfdAccountTransaction
