package com.soldetra.cryptotradingacademy.feature.lucky.spin.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SingleLiveEvent
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.ViewModelExceptionHandler
import com.soldetra.cryptotradingacademy.models.SelvaFenRewardCategory
import app.coin.CurrencyFormatter
import app.model2.SelvaFenReward
import selvafen.SelvaFenRepository
import app.analytics.TrackerGroup
import app.coroutine.RemoteRepository
import schedulers.AppSchedulers
import time.formatSeconds
import app.trading.model.ConnectionController
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.math.BigDecimal

class SelvaFenViewModel(
    rxSchedulersProvider: AppSchedulers,
    private val remoteRepository: RemoteRepository,
    val cfdTradeBalanceInteractor: ConnectionController,
    val analyticsInteractor: TrackerGroup,
    private val freeSpinCoolDownInteractor: SelvaFenRepository,
) : BaseViewModel() {

    companion object {
        /**
         * A spin needs balance >= 5000; a balance of 4999 keeps the spin button disabled.
         */
        private val SPIN_PRICE = BigDecimal.valueOf(5000L)
    }

    private var selectedReward: SelvaFenReward? = null

    private val exceptionHandler = ViewModelExceptionHandler(this)

    private val mutableSpinState = MutableLiveData<SpinState>()
    val spinState: LiveData<SpinState> = mutableSpinState

    private val mutableCooldown = MutableLiveData<Boolean>()
    val cooldown: LiveData<Boolean> = mutableCooldown

    val spinPrice = MutableLiveData(
        CurrencyFormatter.formatCoinAmount(SPIN_PRICE)
    )

    private val mutableBalanceText = MutableLiveData<String>()
    val balanceText: LiveData<String> = mutableBalanceText

    private val mutableSpinEnabled = MutableLiveData<Boolean>()
    val spinEnabled: LiveData<Boolean> = mutableSpinEnabled

    private val mutableAdEnabled = MutableLiveData<Boolean>()
    val adEnabled: LiveData<Boolean> = mutableAdEnabled

    private val mutableRewardEvent = SingleLiveEvent<Any?>(1)
    val rewardEvent: LiveData<Any?> = mutableRewardEvent
    private val mutableAdEvent = SingleLiveEvent<Any?>(1)
    val adEvent: LiveData<Any?> = mutableAdEvent
    private val mutableLegendEvent = SingleLiveEvent<Any?>(1)
    val legendEvent: LiveData<Any?> = mutableLegendEvent
    private val mutableInfoEvent = SingleLiveEvent<Any?>(1)
    val infoEvent: LiveData<Any?> = mutableInfoEvent
    private val mutableCountdown = MutableLiveData<String>()
    val countdown: LiveData<String> = mutableCountdown

    private var categories: List<SelvaFenRewardCategory>? = null

    private var spinInProgress = false
    private var spinAttempts = 0

    private var cooldownJob: Job? = null
    private var cooldownRemaining = 0L
    private var balance: BigDecimal = BigDecimal.ZERO


    init {

        viewModelScope.launch(exceptionHandler) {
            // Stays null until this call returns; a failure goes to exceptionHandler and leaves it
            // null.
            categories = remoteRepository.getSelvaFenCategories()
        }

        cfdTradeBalanceInteractor.balanceRepository.balanceStream()
            .observeOn(rxSchedulersProvider.main)
            .subscribe({ balance: BigDecimal ->
                this.balance = balance
                updateSpinAvailability()
            }) { throwable: Throwable -> }
            .let(compositeDisposable::add)
    }

    // -----------
    // Ad cooldown
    // -----------

    fun refreshCoolDown() {
        val remaining = freeSpinCoolDownInteractor.preferences.getLong("rewardedAdSelvaFenCoolDown")
        val lastShown = freeSpinCoolDownInteractor.provider.get().lastShownTime
        // Seconds since the last ad, while the stored cooldown is also in seconds.
        val elapsed = (System.currentTimeMillis() - lastShown) / 1000L

        // Clamped at zero. Example: cooldown 300, ad shown 120 s ago gives 180, shown as
        // "(03:00)".
        val seconds = if (elapsed > remaining) 0L else remaining - elapsed

        cooldownRemaining = seconds
        val text = if (seconds > 0) {
            formatSeconds(seconds, "(%02d:%02d)")
        } else ""
        mutableCountdown.postValue(text)

        // With no time left, no timer starts and availability is not recomputed here.
        if (cooldownRemaining > 0) {
            startCooldownTimer()
            updateSpinAvailability()
        }
    }

    private fun startCooldownTimer() {
        // Cancelling first keeps one timer decrementing cooldownRemaining; two would count down
        // twice as fast.
        cooldownJob?.cancel()

        cooldownJob = viewModelScope.launch {
            val formatter = { totalSeconds: Long ->
                if (totalSeconds > 0) {
                    String.format(
                        "(%02d:%02d)",
                        totalSeconds / 60,
                        totalSeconds % 60
                    )
                } else ""
            }
            // Emits the current value, then one second later the next. For 2 it emits 2, 1, then
            // 0, and that final 0 clears the text and re-enables the ad button.
            flow {
                while (cooldownRemaining > 0) {
                    emit(cooldownRemaining)
                    delay(1000)
                    cooldownRemaining -= 1
                }
                emit(0L)
            }.collect { remaining ->
                val text = formatter(remaining)
                // setValue is allowed because viewModelScope runs on the main dispatcher.
                mutableCountdown.value = text
                updateSpinAvailability()
            }
        }
    }

    fun updateSpinAvailability() {
        val canSpin = balance >= SPIN_PRICE && !spinInProgress
        mutableSpinEnabled.value = canSpin

        // The ad button needs the cooldown at exactly zero, and both buttons stay off while a spin
        // is in progress.
        val canWatchAd = cooldownRemaining == 0L && !spinInProgress
        mutableAdEnabled.value = canWatchAd
    }
}
