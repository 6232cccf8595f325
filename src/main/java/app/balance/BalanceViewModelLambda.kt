/*
 * Routes results into the balance view model by caseIndex: 0 stores a new TradeBalance, 2 merges a
 * history page into the transaction list, and 1 or any other index passes a Throwable to
 * handleError. Every success branch writes through updateContent with a copy of
 * tradeBalanceContent, so untouched fields are kept.
 */
package app.balance

import com.soldetra.cryptotradingacademy.feature.balance.BalanceViewModel
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAccountHistoryPage
import com.soldetra.cryptotradingacademy.feature.cfd.models.TradeBalance
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import mappers.BalanceTransactionMapper

class BalanceViewModelLambda(
  private val model: BalanceViewModel,
  private val caseIndex: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    when (caseIndex) {
      0 -> model.apply { updateContent(tradeBalanceContent.copy(tradeBalance = p1 as TradeBalance)) }
      1 -> when (caseIndex) {
        0 -> model.apply { handleError(p1 as Throwable) }
        else -> model.apply { handleError(p1 as Throwable) }
      }
      2 -> model.apply {
        p1 as CfdAccountHistoryPage
        // The first page replaces the list, later pages are appended to it
        val transactions =
          if (p1.pageNumber == 0) {
            p1.transactionsList.map(BalanceTransactionMapper::map)
          } else {
            // Example: with 20 transactions already held, page 1 bringing 20 more gives 40. A page
            // numbered 0 drops the held entries and keeps only its own mapped ones.
            tradeBalanceContent.transactionsList + p1.transactionsList.map(BalanceTransactionMapper::map)
          }
        updateContent(
          tradeBalanceContent.copy(
            currentPage = p1.pageNumber,
            totalPages = p1.totalPages,
            transactionsList = transactions
          )
        )
        // Reset only after the merged content has been passed to updateContent.
        loaded = false
      }
      else -> when (caseIndex) {
        0 -> model.apply { handleError(p1 as Throwable) }
        else -> model.apply { handleError(p1 as Throwable) }
      }
    }
  }
}
