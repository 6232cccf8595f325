/*
 * Runs the dialog that collects a finished staking deposit, which it reads from the saved state. A
 * tap on collect sends the deposit's id with multiplier 1. A tap on watch asks the dialog to show
 * an ad, and onMultiplyRewarded then collects with multiplier 2. Both paths go through one guarded
 * collect call: it sets the collecting flag, awaits the repository's Rx request and emits the
 * returned id as the finish event. Analytics events carry the deposit's coin, rate, amount and
 * duration.
 */
package com.soldetra.cryptotradingacademy.feature.staking.dialog.collect

import app.analytics.TrackerGroup as AnalyticsInteractor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import core.ErrorHandler
import core.SingleLiveEvent as EventLiveData
import deposits.StakingDepositInteractor
import extensions.collect
import com.soldetra.cryptotradingacademy.models.StakingDeposit
import app.coroutine.RemoteRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

@HiltViewModel
class StakingDepositCollectViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val remoteRepository: RemoteRepository,
    private val analyticsInteractor: AnalyticsInteractor,
    private val depositInteractor: StakingDepositInteractor,
) : BaseViewModel() {
    /**
     * A missing argument throws at construction, so the dialog must be opened with this key set.
     */
    val deposit: StakingDeposit = savedStateHandle.get<StakingDeposit>("ARG_STAKING_DEPOSIT")!!
    private val _collecting = MutableLiveData(false)
    val collecting: LiveData<Boolean> = _collecting
    private val _collectEvent = EventLiveData<Boolean>()
    val collectEvent = _collectEvent

    private val errorHandler = ErrorHandler(this)

    /**
     * Sends the event with a property map, or with none when withBasicProperties is false;
     * duration is sent as the deposit's duration times 60.
     */
    fun trackCollect(event: String, withBasicProperties: Boolean) {
        analyticsInteractor.track(
            event,
            if (withBasicProperties) {
                mapOf(
                    "coin" to deposit.asset,
                    "roi" to deposit.yieldRate,
                    "amount" to deposit.collect(),
                    "duration" to deposit.duration * 60
                )
            } else null
        )
    }

    private val mutableFinish = EventLiveData<String>()

    // The names the collect dialog observes.
    val progressLiveData: LiveData<Boolean> get() = collecting
    /**
     * The buttons are enabled exactly while no collect request runs.
     */
    val buttonEnabledLiveData: LiveData<Boolean> = collecting.map { !it }

    /** The id of the collected deposit, once the server has paid it. */
    val finishLiveData: LiveData<String> get() = mutableFinish

    /** Asks the dialog to show the rewarded ad that doubles the profit. */
    val watchAdEvent: LiveData<Boolean> get() = collectEvent

    fun setAnalyticsEvent(event: String, withBasicProperties: Boolean) = trackCollect(event, withBasicProperties)

    fun collectMultiplyOnClick() {
        trackCollect("stakingProfitMultiplyDidTapCollect", true)
        collect(1)
    }

    fun watchMultiplyOnClick() {
        trackCollect("stakingProfitMultiplyDidTapWatch", true)
        _collectEvent.value = true
    }

    /** The ad was watched: the deposit is collected with its profit doubled. */
    fun onMultiplyRewarded() = collect(2)

    private fun collect(multiplier: Int) {
        // A second tap while a request runs is dropped, so a double tap cannot send two collect
        // requests.
        if (_collecting.value == true) return
        _collecting.value = true
        viewModelScope.launch(errorHandler) {
            try {
                // On failure no finish event is emitted; the exception reaches errorHandler after
                // the finally block has cleared the flag.
                mutableFinish.value = depositInteractor.repository.collect(deposit.id, multiplier).await().id
            } finally {
                _collecting.value = false
            }
        }
    }
}
