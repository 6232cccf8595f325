/*
 * Holds the opening BTC and USD balances of a new CFD account; each stays zero when its JSON key
 * is missing.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName as c_2
import java.math.BigDecimal

class TransactionCreateAccountPayload(
    @c_2("balanceBTC") val balanceBtc: BigDecimal = BigDecimal.ZERO,
    @c_2("balanceUSD") val balanceUsd: BigDecimal = BigDecimal.ZERO,
) : CfdAccountTransaction
