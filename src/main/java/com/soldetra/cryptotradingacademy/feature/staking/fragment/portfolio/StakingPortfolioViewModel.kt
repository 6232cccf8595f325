/*
 * Holds one portfolio state: the summary, the deposits keyed by id in server order, and the
 * current and total page counts. loadPortfolio replaces that state from page 0, and loadNextPage
 * merges the next page into it. Both share summaryJob, so a next page never starts while a load
 * runs, and a fresh load cancels either. After each load, reloadPortfolio rebuilds the ordered
 * rows (summary, then deposits under state headers), sets the empty and collectable flags and
 * restarts PortfolioRefreshTask. Collect and protect taps log analytics and send the deposit id to
 * the page.
 */
package com.soldetra.cryptotradingacademy.feature.staking.fragment.portfolio

import app.analytics.TrackerGroup as AnalyticsInteractor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import core.ErrorHandler
import core.SingleLiveEvent
import deposits.StakingDepositInteractor
import extensions.StakingExtensions
import items.DepositItem
import items.HeaderItem
import items.PortfolioSummaryItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import com.soldetra.cryptotradingacademy.models.StakingDeposit
import app.coin.CurrencyFormatter as AmountFormatter
import lb.DepositStatus
import one.cryptoguru.cryptotradingacademy.R
import portfoliotasks.PortfolioRefreshTask
import core.AccountRepository as DispatchersProvider
import app.coroutine.RemoteRepository
import staking.PortfolioState

class StakingPortfolioViewModel(
    private val dispatchersProvider: DispatchersProvider,
    savedStateHandle: SavedStateHandle,
    private val remoteRepository: RemoteRepository,
    private val portfolioInteractor: StakingDepositInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
) : BaseViewModel() {

    /**
     * Set only after page 0 has loaded once; after that, reloads no longer show the spinner.
     */
    private var initialized = false
    private var refreshJob: Job? = null
    private var summaryJob: Job? = null

    /**
     * Keys are "SUMMARY_ID", a header's string resource id as text, or a deposit id; the linked
     * map keeps the rows in the order they were put in.
     */
    private val portfolioItems = MutableLiveData<Map<String, Any>>()
    private val loading = MutableLiveData(true)
    private val emptyState = MutableLiveData<Boolean?>()
    private val collectable = MutableLiveData<Boolean?>(false)
    private val protectEvents = SingleLiveEvent<String>()
    private val collectEvents = SingleLiveEvent<String>()
    private val collectableFlow = MutableStateFlow(false)
    /**
     * No summary and page 0 of 0 pages, so loadNextPage returns at once until loadPortfolio sets
     * real page counts.
     */
    private var portfolio: PortfolioState = PortfolioState(
        null,
        linkedMapOf(),
        0,
        0,
    )

    private val errorHandler = ErrorHandler(this)

    val itemsLive = portfolioItems.map { it.values.toList() }
    val loadingLive: LiveData<Boolean> = loading
    val emptyLive: LiveData<Boolean?> = emptyState
    val collectableLive: LiveData<Boolean?> = collectable
    val protectEventsLive: LiveData<String> = protectEvents
    val collectEventsLive: LiveData<String> = collectEvents

    fun reloadPortfolio() {
        // Stops the refresh task first so it does not keep running against the state that is being
        // replaced.
        refreshJob?.cancel()
        refreshJob = null

        val newPortfolioItems = linkedMapOf<String, Any>()
        val summary = portfolio.summary

        if (summary != null) {
            val claimed = AmountFormatter.format(summary.claimed)
            val earned = AmountFormatter.format(summary.earned)
            // Invested and remaining are shown with toString, while claimed and earned go through
            // the amount formatter.
            val invested = summary.invested.toString()
            val remaining = summary.remaining.toString()
            newPortfolioItems["SUMMARY_ID"] = PortfolioSummaryItem(
                claimed,
                earned,
                invested,
                remaining
            )
        }

        // Deposits are grouped by state; a header is inserted whenever the state changes
        var previousHeaderTextRes: Int? = null
        // Groups appear in the order in which their first deposit appears. For example, deposits
        // pending A, protect B and pending C give a pending header with A and C, then a protect
        // header with B.
        val depositsByHeader = linkedMapOf<Int, MutableList<Pair<String, Any>>>()
        portfolio.deposits.forEach { (depositHash, deposit) ->
            val pool = portfolioInteractor.toItem(
                deposit,
                false,
                true,
            )

            // A deposit that both needs protection and is ready to collect goes under the protect
            // header.
            val headerTextRes = when {
                pool.needToProtect ->
                    R.string.staking_portfolio_pools_needToProtect
                pool.readyForCollect ->
                    R.string.staking_portfolio_pools_readyForCollect
                else ->
                    R.string.staking_portfolio_pools_pending
            }

            depositsByHeader.getOrPut(headerTextRes) { mutableListOf() }.add(depositHash to pool)
        }

        depositsByHeader.forEach { (headerTextRes, pools) ->
            if (headerTextRes != previousHeaderTextRes) {
                newPortfolioItems[headerTextRes.toString()] = HeaderItem(headerTextRes)
                previousHeaderTextRes = headerTextRes
            }

            pools.forEach { (depositHash, pool) -> newPortfolioItems[depositHash] = pool }
        }

        portfolioItems.value = newPortfolioItems
        // Based on the deposits, not on the rows, so the summary row can show while the empty
        // state is true.
        emptyState.value = portfolio.deposits.isEmpty()
        // True when at least one deposit needs protection or can be collected
        collectable.value = portfolioItems.value?.values?.any { value ->
            value is DepositItem && (value.needToProtect || value.readyForCollect)
        }

        refreshJob?.cancel()
        // Each rebuild starts a new refresh task, and its failures go to the shared error handler.
        refreshJob = viewModelScope.launch(errorHandler, block = PortfolioRefreshTask(this, null))
    }

    /**
     * Sends the deposit's coin, roi, amount and its duration multiplied by 60.
     */
    fun logPoolEvent(eventName: String, deposit: StakingDeposit) {
        analyticsInteractor.logEvent(
            eventName,
            mapOf(
                "coin" to deposit.coin,
                "roi" to deposit.roi,
                "amount" to StakingExtensions.depositAmount(deposit),
                "duration" to deposit.duration * 60,
            )
        )
    }

    /** True while a collect dialog is open, so that a second tap opens no second one. */
    val isDialogShown = MutableStateFlow(false)

    // The names the portfolio page observes.
    val commonEvent get() = errorEvent
    val summary get() = collectableLive
    val deposits get() = itemsLive
    val isLoading get() = loadingLive
    val isEmpty get() = emptyLive
    val collectEvent get() = collectEventsLive
    val protectEvent get() = protectEventsLive

    /**
     * Null for an id that is not on any page loaded so far.
     */
    fun deposit(depositId: String): StakingDeposit? = portfolio.deposits[depositId]

    fun onCollectDepositClicked(item: DepositItem) {
        // Once a dialog is open, later collect taps are ignored until the page sets isDialogShown
        // back to false.
        if (isDialogShown.value) return
        isDialogShown.value = true
        logPoolEvent("stakingPortfolioDidTapCollect", item.deposit)
        collectEvents.value = item.deposit.id
    }

    fun onProtectDepositClicked(item: DepositItem) {
        logPoolEvent("stakingPortfolioDidTapProtect", item.deposit)
        protectEvents.value = item.deposit.id
    }

    /**
     * Loads the first page of deposits again, with the summary: when the page shows, after a
     * collect, and when a pending deposit comes due.
     */
    fun loadPortfolio() {
        // Cancels a running first-page or next-page load, so an older result cannot overwrite this
        // one.
        summaryJob?.cancel()
        // The spinner shows only until the first load succeeds.
        if (!initialized) loading.value = true
        summaryJob = viewModelScope.launch(errorHandler) {
            try {
                val first = portfolioInteractor.repository.loadDeposits(0).await()
                // Keeps the server's order; if an id repeats, the last deposit with that id wins.
                portfolio = PortfolioState(first.summary, LinkedHashMap(first.deposits.associateBy { it.id }),
                    first.page, first.totalPages)
                initialized = true
                reloadPortfolio()
            } finally {
                // In finally, so the spinner also clears when the request fails or is cancelled.
                loading.value = false
            }
        }
    }

    /** Adds the next page of deposits, unless one is loading or all are in. */
    fun loadNextPage() {
        // Example: on page 2 of 3 pages, 2 + 1 >= 3, so there is nothing more to load.
        if (summaryJob?.isActive == true || portfolio.page + 1 >= portfolio.totalPages) return
        summaryJob = viewModelScope.launch(errorHandler) {
            val next = portfolioInteractor.repository.loadDeposits(portfolio.page + 1).await()
            // Works on a copy. A deposit already held is replaced where it stands, and new ones go
            // to the end; the next page's summary replaces the old one.
            val deposits = LinkedHashMap(portfolio.deposits)
            next.deposits.forEach { deposits[it.id] = it }
            portfolio = PortfolioState(next.summary, deposits, next.page, next.totalPages)
            reloadPortfolio()
        }
    }

    /** When the first pending deposit is due (PortfolioRefreshTask then asks for its new state). */
    fun nextDueTime(): Long? = portfolio.deposits.values.filter { it.status == DepositStatus.PENDING }
        .minOfOrNull { it.nextCollectTime }
}
