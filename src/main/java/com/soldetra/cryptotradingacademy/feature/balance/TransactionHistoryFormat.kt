/*
 * Maps balance history transactions to display rows, one per transaction, in the same order.
 */
package com.soldetra.cryptotradingacademy.feature.balance

import app.auction.BalanceHistoryItem
import app.coin.CurrencyFormatter
import app.time.mapper.TradeOrderMapperImpl
import com.soldetra.cryptotradingacademy.feature.balance.models.CfdAccountHistoryTransactionCommon
import com.soldetra.cryptotradingacademy.feature.cfd.models.AccountTransactionType
import one.cryptoguru.cryptotradingacademy.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The balance history rows: date, what the entry was (a reward or a trade), the signed USD change
 * in green or red and an up or down trend icon.
 */
fun TradeOrderMapperImpl.formatTransactionHistory(
    transactions: List<CfdAccountHistoryTransactionCommon>
): List<BalanceHistoryItem> {
    // One formatter serves every row of this call. It reads createDate as milliseconds since the
    // epoch, in the device's locale and time zone.
    val format = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())
    return transactions.map {
        // A zero change counts as a gain and gets a "+", green and the up icon. A change of -3
        // gets no "+", red and the down icon.
        val gain = it.balanceChangeUsd.signum() >= 0
        val color = if (gain) R.color.positive_green else R.color.negative_red
        // Any type other than REWARD is labelled as a trade. The same color id goes in as both the
        // fourth and sixth arguments.
        BalanceHistoryItem(
            format.format(Date(it.createDate)),
            resourcesProvider.getString(
                if (it.transactionType == AccountTransactionType.REWARD) R.string.balance_history_reward
                else R.string.balance_history_trade
            ),
            (if (gain) "+" else "") + CurrencyFormatter.formatUsdAmount(it.balanceChangeUsd),
            color,
            if (gain) R.drawable.ic_trend_up else R.drawable.ic_trend_down,
            color,
            if (gain) R.color.balance_trend_up_background else R.color.balance_trend_down_background
        )
    }
}
