/*
 * Shows one deposit, passed in the saved state, as label and value rows, and lets the user protect
 * it. At creation it launches DepositLoadTask, which refreshes the deposit from the first page of
 * deposits and publishes the rows. protect() asks the server to protect the deposit, logs it and
 * sends the result as a one-time event so the screen can close. Both paths raise the loading flag
 * and clear it in finally, and failures go to the shared error handler.
 */
package com.soldetra.cryptotradingacademy.feature.staking.protect

import app.analytics.TrackerGroup as AnalyticsInteractor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.coin.CurrencyFormatter
import core.ErrorHandler
import core.SingleLiveEvent
import deposits.StakingDepositInteractor
import extensions.StakingExtensions
import extensions.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import com.soldetra.cryptotradingacademy.models.StakingDeposit
import app.coroutine.RemoteRepository
import one.cryptoguru.cryptotradingacademy.R
import protectlist.ProtectRow
import protecttasks.DepositLoadTask

class StakingDepositProtectViewModel(
    savedStateHandle: SavedStateHandle,
    private val remoteRepository: RemoteRepository,
    private val analyticsInteractor: AnalyticsInteractor,
    private val protectInteractor: StakingDepositInteractor,
) : BaseViewModel() {

    /**
     * The screen must be opened with this extra; without it, the !! throws when the view model is
     * created.
     */
    private val deposit: StakingDeposit =
        savedStateHandle.get<StakingDeposit>("EXTRA_STAKING_DEPOSIT")!!

    private val protectData = MutableLiveData<Any?>()
    private val loadingState = MutableLiveData<Boolean?>(false)
    private val events = SingleLiveEvent<Any?>()
    private val errorHandler = ErrorHandler(this)

    val protectDataLive: LiveData<Any?> = protectData
    val loadingLive: LiveData<Boolean?> = loadingState
    val eventsLive: LiveData<Any?> = events

    init {
        // Runs once per view model, so a screen rebuilt with the same view model does not load
        // again.
        viewModelScope.launch(
            errorHandler,
            block = DepositLoadTask(this, null),
        )
    }

    fun logProtectEvent(event: String, isProtected: Boolean) {
        // Only a protected event carries the deposit's coin, roi, amount and duration times 60;
        // other events are logged with null parameters.
        val params = if (isProtected) {
            mapOf(
                "coin" to deposit.coin,
                "roi" to deposit.roi,
                "amount" to StakingExtensions.depositAmount(deposit),
                "duration" to deposit.duration * 60,
            )
        } else {
            null
        }

        analyticsInteractor.logEvent(event, params)
    }

    // The names the protect screen observes: the deposit's rows, the loading flag, the protected
    // deposit (the screen closes), the errors.
    val newsDataLiveData: LiveData<Any?> get() = protectDataLive
    val dexLiveData: LiveData<Boolean?> get() = loadingLive
    val priceDataLiveData: LiveData<Any?> get() = eventsLive
    val priceInCurrencyDataLiveData1: LiveData<Throwable?> get() = errorEvent

    /**
     * Passes straight to logProtectEvent, so both names log the same way.
     */
    fun logEvent(event: String, isProtected: Boolean) = logProtectEvent(event, isProtected)

    /** The ad was watched: the server protects the deposit. */
    fun protect() {
        // Set before launching, so the loader shows while the request runs; finally clears it on
        // success or failure.
        loadingState.value = true
        viewModelScope.launch(errorHandler) {
            try {
                val protected = protectInteractor.repository.protect(deposit.id).await()
                // Logging and the event happen only after the server call returns, so a failed
                // protect logs nothing and closes nothing.
                logProtectEvent("stakingPoolHackedDidProtect", true)
                events.value = protected
            } finally {
                loadingState.value = false
            }
        }
    }

    /**
     * The deposit as the server has it now (it heads the first page of deposits when it needs
     * protection), shown as label and value rows (DepositLoadTask).
     */
    suspend fun loadDeposit() {
        loadingState.value = true
        try {
            // Only page 0 is searched. If the deposit is not on it, the copy passed to the screen
            // is shown instead, so the rows always appear.
            val current = protectInteractor.repository.loadDeposits(0).await().deposits
                .firstOrNull { it.id == deposit.id } ?: deposit
            // Four rows in a fixed order: the pool name and coin joined by " · ", the invested
            // amount, the amount to collect, and the roi as a percent.
            protectData.value = listOf(
                ProtectRow(R.string.staking_protect_pool, "${current.poolName} · ${current.coin}"),
                ProtectRow(R.string.staking_protect_invested, CurrencyFormatter.formatUsdAmount(current.amount)),
                ProtectRow(R.string.staking_protect_to_collect, CurrencyFormatter.formatUsdAmount(current.collect())),
                ProtectRow(R.string.staking_protect_roi, CurrencyFormatter.formatPercent(current.roi)),
            )
        } finally {
            loadingState.value = false
        }
    }
}
