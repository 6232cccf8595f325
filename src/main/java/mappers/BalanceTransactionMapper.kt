package mappers

import com.soldetra.cryptotradingacademy.feature.balance.models.CfdAccountHistoryTransactionCommon
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAccountHistoryTransaction
import com.soldetra.cryptotradingacademy.feature.cfd.models.TransactionRewardPayload
import com.soldetra.cryptotradingacademy.feature.cfd.models.TransactionTradePayload
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Turns an ACCOUNT_TRANSACTION_LOG entry into the balance screen's transaction: the USD change is
 * the reward amount or the closed trade's PnL, the BTC change that amount at the entry's BTC price.
 */
object BalanceTransactionMapper {

    fun map(transaction: CfdAccountHistoryTransaction): CfdAccountHistoryTransactionCommon {
        val payload = transaction.payload
        val changeUsd = when (payload) {
            is TransactionRewardPayload -> payload.amount
            is TransactionTradePayload -> payload.tradePosition.pnl
            else -> BigDecimal.ZERO
        }
        val changeBtc = if (transaction.btcPrice.signum() == 0) BigDecimal.ZERO
        else changeUsd.divide(transaction.btcPrice, 8, RoundingMode.HALF_UP)
        return CfdAccountHistoryTransactionCommon(
            transaction.transactionId,
            transaction.transactionType,
            transaction.balance,
            transaction.btcPrice,
            transaction.transactionSign,
            transaction.createDate,
            changeBtc,
            changeUsd,
            1,
            null,
            transaction.currency,
            (payload as? TransactionRewardPayload)?.rewardType
        )
    }
}
