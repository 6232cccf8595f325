package com.soldetra.cryptotradingacademy.feature.staking.dialog.collect

import analytics.AnalyticsInteractor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import base.ErrorHandler
import base.EventLiveData
import extensions.collect
import models.StakingDeposit
import repository.RemoteRepository

class StakingDepositCollectViewModel(
    savedStateHandle: SavedStateHandle,
    private val remoteRepository: RemoteRepository,
    private val analyticsInteractor: AnalyticsInteractor,
) : BaseViewModel() {
    /**
     * This is a required argument. The !! throws if the dialog is created without
     * ARG_STAKING_DEPOSIT.
     */
    val deposit: StakingDeposit = savedStateHandle.get<StakingDeposit>("ARG_STAKING_DEPOSIT")!!
    private val _collecting = MutableLiveData(false)
    val collecting: LiveData<Boolean> = _collecting
    private val _collectEvent = EventLiveData<Boolean>()
    val collectEvent = _collectEvent

    private val errorHandler = ErrorHandler(this)

    fun trackCollect(event: String, withBasicProperties: Boolean) {
        analyticsInteractor.track(
            event,
            if (withBasicProperties) {
                // When withBasicProperties is false, the event is tracked with null properties.
                mapOf(
                    "coin" to deposit.asset,
                    "roi" to deposit.yieldRate,
                    "amount" to deposit.collect(),
                    "duration" to deposit.duration * 60
                )
            } else null
        )
    }
}
