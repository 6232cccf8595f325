package com.soldetra.cryptotradingacademy.feature.staking.protect

import analytics.AnalyticsInteractor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import core.BaseViewModel
import core.ErrorHandler
import core.SingleLiveEvent
import deposits.StakingDepositInteractor
import extensions.StakingExtensions
import kotlinx.coroutines.launch
import models.StakingDeposit
import protecttasks.DepositLoadTask
import repository.RemoteRepository

internal class StakingDepositProtectViewModel(
    savedStateHandle: SavedStateHandle,
    private val remoteRepository: RemoteRepository,
    private val analyticsInteractor: AnalyticsInteractor,
    private val protectInteractor: StakingDepositInteractor,
) : BaseViewModel() {

    /**
     * The deposit must be in saved state under "EXTRA_STAKING_DEPOSIT". If it is missing, `!!`
     * throws a NullPointerException while the view model is constructed.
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

    /**
     * Loading begins as soon as the view model is created. Errors from the task are routed to
     * errorHandler.
     */
    init {
        viewModelScope.launch(
            errorHandler,
            block = DepositLoadTask(this, null),
        )
    }

    /**
     * Deposit parameters are sent only when isProtected is true. Otherwise the event is logged
     * with null parameters.
     */
    fun logProtectEvent(event: String, isProtected: Boolean) {
        // Duration is multiplied by 60, for example 30 becomes 1800, matching logPoolEvent.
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
}
