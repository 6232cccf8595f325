package com.soldetra.cryptotradingacademy.feature.cfd.models

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Balance of the trading account (ACCOUNT_BALANCE). USD amounts: availableBalanceUsd is the equity
 * (cash plus open PnL), lockedInPositionsUsd the margin held by positions, freeBalanceUsd what is
 * left for new orders.
 */
data class AccountState(
    @SerializedName("availableBalanceBTC")
    val availableBalanceBtc: BigDecimal = BigDecimal.ZERO,
    @SerializedName("availableBalance")
    val availableBalanceUsd: BigDecimal = BigDecimal.ZERO,
    @SerializedName("tradeLimitMaximum")
    val tradeLimitMaximum: BigDecimal = BigDecimal.ZERO,
    @SerializedName("availableTradeLimit")
    val availableTradeLimit: BigDecimal = BigDecimal.ZERO,
    @SerializedName("accountPnL")
    val accountPnL: BigDecimal = BigDecimal.ZERO,
    @SerializedName("marginStatus")
    val marginStatus: String = "",
    @SerializedName("usedLeverage")
    val usedLeverage: BigDecimal = BigDecimal.ZERO,
    @SerializedName("currency")
    val accountCurrencyCode: String = "",
    @SerializedName("ordersCount")
    val ordersCount: Int = 0,
    @SerializedName("lockedForOrdersUSD")
    val lockedForOrdersUsd: BigDecimal = BigDecimal.ZERO,
    @SerializedName("totalBalanceUSD")
    val totalBalanceUsd: BigDecimal = BigDecimal.ZERO,
    @SerializedName("lockedInPositionsUSD")
    val lockedInPositionsUsd: BigDecimal = BigDecimal.ZERO,
    @SerializedName("freeBalanceUSD")
    val freeBalanceUsd: BigDecimal = BigDecimal.ZERO,
    @SerializedName("dealsNumber")
    val dealsNumber: Int = 0
)
