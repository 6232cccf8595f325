package com.soldetra.cryptotradingacademy.feature.staking.fragment.portfolio

import analytics.AnalyticsInteractor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import core.BaseViewModel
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
import models.StakingDeposit
import numbers.AmountFormatter
import one.cryptoguru.cryptotradingacademy.R
import portfoliotasks.PortfolioRefreshTask
import providers.DispatchersProvider
import repository.RemoteRepository
import staking.PortfolioState

internal class StakingPortfolioViewModel(
    private val dispatchersProvider: DispatchersProvider,
    savedStateHandle: SavedStateHandle,
    private val remoteRepository: RemoteRepository,
    private val portfolioInteractor: StakingDepositInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
) : BaseViewModel() {

    private var initialized = false
    private var refreshJob: Job? = null
    private var summaryJob: Job? = null

    private val portfolioItems = MutableLiveData<Map<String, Any>>()
    private val loading = MutableLiveData(true)
    private val emptyState = MutableLiveData<Boolean?>()
    /**
     * This starts as false, so collect actions stay off until the first rebuild.
     */
    private val collectable = MutableLiveData<Boolean?>(false)
    private val protectEvents = SingleLiveEvent<String>()
    private val collectEvents = SingleLiveEvent<String>()
    private val collectableFlow = MutableStateFlow(false)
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

    /**
     * Rebuilds all portfolio items from the current portfolio state. It sets LiveData.value
     * directly, so it must run on the main thread.
     */
    fun reloadPortfolio() {
        // Any pending refresh is cancelled before the rebuild and relaunched at the end, so at
        // most one refresh job is held at a time.
        refreshJob?.cancel()
        refreshJob = null

        val newPortfolioItems = linkedMapOf<String, Any>()
        val summary = portfolio.summary

        if (summary != null) {
            val claimed = AmountFormatter.format(summary.claimed)
            val earned = AmountFormatter.format(summary.earned)
            val invested = summary.invested.toString()
            val remaining = summary.remaining.toString()
            // The summary is added only when present. Because it is inserted first into the linked
            // map, it always heads the list.
            newPortfolioItems["SUMMARY_ID"] = PortfolioSummaryItem(
                claimed,
                earned,
                invested,
                remaining
            )
        }

        // Deposits are grouped by state; a header is inserted whenever the state changes
        var previousHeaderTextRes: Int? = null
        portfolio.deposits.forEach { (depositHash, deposit) ->
            val pool = portfolioInteractor.toItem(
                deposit,
                false,
                true,
            )

            // needToProtect wins over readyForCollect. A deposit that has both flags is listed
            // under the protect header.
            val headerTextRes = when {
                pool.needToProtect ->
                    R.string.staking_portfolio_pools_needToProtect
                pool.readyForCollect ->
                    R.string.staking_portfolio_pools_readyForCollect
                else ->
                    R.string.staking_portfolio_pools_pending
            }

            if (headerTextRes != previousHeaderTextRes) {
                // Headers are keyed by their resource id as text, so each state has at most one
                // header entry in the map.
                newPortfolioItems[headerTextRes.toString()] = HeaderItem(headerTextRes)
                previousHeaderTextRes = headerTextRes
            }

            newPortfolioItems[depositHash] = pool
        }

        // This is assigned before collectable, which reads these values back from portfolioItems.
        portfolioItems.value = newPortfolioItems
        // Emptiness is judged from deposits, not items, so a portfolio with only a summary still
        // counts as empty.
        emptyState.value = portfolio.deposits.isEmpty()
        // True when at least one deposit needs protection or can be collected
        collectable.value = portfolioItems.value?.values?.any { value ->
            value is DepositItem && (value.needToProtect || value.readyForCollect)
        }

        refreshJob?.cancel()
        refreshJob = viewModelScope.launch(errorHandler, block = PortfolioRefreshTask(this, null))
    }

    /**
     * Duration is multiplied by 60 before logging, for example 5 becomes 300.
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
}
