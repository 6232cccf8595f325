/*
 * Ties a trade transaction to its id and to the CfdPosition read from the "position" key.
 */
package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName as c_2

class TransactionTradePayload(
    @c_2("id") val id: String = "",
    @c_2("position") val tradePosition: CfdPosition = CfdPosition(),
) : CfdAccountTransaction
