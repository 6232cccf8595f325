/*
 * Gson target with a code and two BigDecimal amounts keyed "clearingPnLBTC" and "clearingPnLUSD".
 * It implements CfdAccountTransaction and defaults to an empty code and zero amounts.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class TransactionClearingPayload(@SerializedName("clearingCode") val clearingCode: String = "",
                                 @SerializedName("clearingPnLBTC") val clearingPnlBtc: BigDecimal = BigDecimal.ZERO,
                                 @SerializedName("clearingPnLUSD") val clearingPnlUsd: BigDecimal = BigDecimal.ZERO) : CfdAccountTransaction
