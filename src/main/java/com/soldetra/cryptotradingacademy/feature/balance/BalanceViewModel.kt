/*
 * Keeps the balance screen state as a TradeBalanceContent stored in SavedStateHandle under
 * "KEY_CONTENT", and turns it into a list of summary rows plus formatted transaction history, and
 * a USD total string. Balance updates from one interactor replace only the stored trade balance
 * and then republish everything through updateContent. connect() starts both interactors, resets
 * paging to page 0 of 0 and requests the first page of REWARD and TRADE transactions. loadMore()
 * asks for the following pages, and disconnect() stops both interactors.
 */
package com.soldetra.cryptotradingacademy.feature.balance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.soldetra.cryptotradingacademy.feature.balance.models.TradeBalanceContent
import com.soldetra.cryptotradingacademy.feature.cfd.models.AccountTransactionType
import app.coin.formatUsdAmount
import base.BaseViewModel
import core.AppSchedulers as RxSchedulersProvider
import javax.inject.Inject
import app.time.mapper.TradeOrderMapperImpl as AccountTransactionFormatter
import app.auction.BalanceSummaryItem
import one.cryptoguru.cryptotradingacademy.R
import app.trading.model.SessionBinder as AccountTransactionHistoryInteractor
import app.trading.model.ConnectionController as TradeBalanceInteractor
import app.balance.BalanceViewModelLambda
import com.soldetra.cryptotradingacademy.feature.cfd.models.TradeBalance

class BalanceViewModel @Inject constructor(
    rxSchedulersProvider: RxSchedulersProvider,
    private val savedStateHandle: SavedStateHandle,
    private val cfdTradeBalanceInteractor: TradeBalanceInteractor,
    private val historyInteractor: AccountTransactionHistoryInteractor,
    private val historyFormatter: AccountTransactionFormatter,
) : BaseViewModel() {

    /**
     * Typed as Any because it mixes BalanceSummaryItem rows with whatever the history formatter
     * returns.
     */
    private val balanceItemsData = MutableLiveData<List<Any>>()
    val balanceItems: LiveData<List<Any>> = balanceItemsData

    private val totalData = MutableLiveData<String>()
    val total: LiveData<String> = totalData

    /**
     * Set to true when loadMore requests a page. While it is true, loadMore requests nothing more.
     */
    var loaded = false

    init {
        disposables.add(
            (
                cfdTradeBalanceInteractor.updates
                    .observeOn(rxSchedulersProvider.ui)
            )
                .subscribe(
                    {
                        // Keeps the stored page numbers and transactions and swaps in only the
                        // newest balance.
                        val tradeBalanceContent = getTradeBalanceContent().copy(tradeBalance = it as TradeBalance)
                        updateContent(tradeBalanceContent)
                    },
                    { handleError(it) },
                )
        )

        disposables.add(
            (
                historyInteractor.updates
                    .observeOn(rxSchedulersProvider.ui)
            )
                .subscribe(
                    { BalanceViewModelLambda(this, 2).invoke(it) },
                    { handleError(it) },
                )
        )
    }

    /**
     * Reads the saved state on every access, so it always reflects the last updateContent call.
     */
    val tradeBalanceContent: TradeBalanceContent
        @JvmName("tradeBalanceContent") get() = getTradeBalanceContent()

    /**
     * Asks for the next history page when there is one and none is on its way.
     */
    fun loadMore() {
        val content = getTradeBalanceContent()
        // Example: with currentPage 1 and totalPages 3, page 2 is requested. With currentPage 2, 3
        // < 3 fails and nothing happens. Right after connect (0 of 0), no further page is
        // requested.
        if (!loaded && content.currentPage + 1 < content.totalPages) {
            loaded = true
            historyInteractor.updateParams(
                content.currentPage + 1,
                listOf(AccountTransactionType.REWARD, AccountTransactionType.TRADE),
            )
        }
    }

    /**
     * When nothing is saved yet, this falls back to no balance, page 0 of 0 and no transactions.
     */
    private fun getTradeBalanceContent(): TradeBalanceContent =
        savedStateHandle["KEY_CONTENT"] ?: TradeBalanceContent(null, 0, 0, emptyList())

    fun updateContent(content: TradeBalanceContent) {
        // Saved before the rebuild, because the lines below re-read the content from the handle.
        savedStateHandle["KEY_CONTENT"] = content
        val balanceItems = arrayListOf<Any>()
        // The three summary rows (available, in trades, profit) come before the history only when
        // a balance is present. Otherwise the list holds only the formatted transactions.
        getTradeBalanceContent().tradeBalance?.let {
            val availableBalance = formatUsdAmount(it.balanceFree)
            val inTrades = formatUsdAmount(it.balanceActive)
            val profit = formatUsdAmount(it.balanceProfit)
            balanceItems.addAll(
                listOf(
                    BalanceSummaryItem(
                        R.drawable.ic_send_money,
                        R.string.balance_balance_available,
                        availableBalance,
                    ),
                    BalanceSummaryItem(
                        R.drawable.ic_add_chart,
                        R.string.balance_balance_inTrades,
                        inTrades,
                    ),
                    BalanceSummaryItem(
                        R.drawable.ic_account_circle,
                        R.string.balance_balance_profit,
                        profit,
                    ),
                ),
            )
        }
        balanceItems.addAll(
            historyFormatter.formatTransactionHistory(getTradeBalanceContent().transactionsList),
        )
        balanceItemsData.value = balanceItems
        // If there is no balance or no total, totalData keeps its previous value, so the toolbar
        // title is left unchanged.
        content.tradeBalance?.balanceTotal?.let { totalData.value = formatUsdAmount(it) }
    }

    fun connect() {
        cfdTradeBalanceInteractor.connect()
        historyInteractor.connect()
        cfdTradeBalanceInteractor.loadHistory()
        // Resets paging but keeps the current balance and transactions, and republishes them right
        // away.
        updateContent(
            getTradeBalanceContent().copy(
                currentPage = 0,
                totalPages = 0,
            )
        )
        val transactionTypes = listOf(
            AccountTransactionType.REWARD,
            AccountTransactionType.TRADE,
        )
        // Asks for page 0, the value just stored, with the same transaction-type filter that
        // loadMore uses.
        historyInteractor.updateParams(
            getTradeBalanceContent().currentPage,
            transactionTypes,
        )
    }

    fun disconnect() {
        cfdTradeBalanceInteractor.disconnect()
        historyInteractor.disconnect()
    }
}
