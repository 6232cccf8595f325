/*
 * Keeps the lucky spin screen's state: formatted price and balance, whether each button is
 * enabled, the ad cooldown countdown and one-shot events. Creation starts the category load and a
 * balance subscription. refreshCoolDown works out the seconds left from a stored cooldown and the
 * last rewarded-ad view, then runs a one-second timer that rewrites countdown. Every refresh and
 * every tick reruns updateSpinAvailability from balance, cooldownRemaining and spinInProgress.
 * Several later properties return the private LiveData above, so they share observers with the
 * public ones.
 */
package com.soldetra.cryptotradingacademy.feature.lucky.spin.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import core.SingleLiveEvent
import app.selvafen.BalanceLoadLambda
import app.selvafen.CategoriesLoadCoroutine
import app.spin.CategoryUiModel
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.handlers.ExceptionHandler as ViewModelExceptionHandler
import com.soldetra.cryptotradingacademy.models.LuckySpinRewardCategory
import app.coin.CurrencyFormatter
import app.model2.LuckySpinReward
import selvafen.LuckySpinRepository
import app.analytics.TrackerGroup
import app.coroutine.RemoteRepository
import core.AppSchedulers
import time.formatSeconds
import app.trading.model.ConnectionController
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.math.BigDecimal

class LuckySpinViewModel(
    rxSchedulersProvider: AppSchedulers,
    val remoteRepository: RemoteRepository,
    val cfdTradeBalanceInteractor: ConnectionController,
    val analyticsInteractor: TrackerGroup,
    val freeSpinCoolDownInteractor: LuckySpinRepository,
) : BaseViewModel() {

    companion object {
        /**
         * Fixed price of one spin, shown formatted through spinPrice and compared with balance in
         * updateSpinAvailability.
         */
        private val SPIN_PRICE = BigDecimal.valueOf(5000L)
    }

    private var selectedReward: LuckySpinReward? = null

    /**
     * Context of the category load below, so an exception thrown there goes to this handler.
     */
    private val requestHandler = ViewModelExceptionHandler(this)

    private val mutableSpinState = MutableLiveData<SpinState>()
    val spinState: LiveData<SpinState> = mutableSpinState

    private val mutableCooldown = MutableLiveData<Boolean>()
    val cooldown: LiveData<Boolean> = mutableCooldown

    val spinPrice = MutableLiveData(
        CurrencyFormatter.formatCoinAmount(SPIN_PRICE)
    )

    private val mutableBalanceText = MutableLiveData<String>()
    val balanceText: MutableLiveData<String> = mutableBalanceText

    private val mutableSpinEnabled = MutableLiveData<Boolean>()
    val spinEnabled: LiveData<Boolean> = mutableSpinEnabled

    private val mutableAdEnabled = MutableLiveData<Boolean>()
    val adEnabled: LiveData<Boolean> = mutableAdEnabled

    private val mutableRewardEvent = SingleLiveEvent<Any?>()
    val rewardEvent: LiveData<Any?> = mutableRewardEvent
    private val mutableAdEvent = SingleLiveEvent<Any?>()
    val adEvent: LiveData<Any?> = mutableAdEvent
    private val mutableLegendEvent = SingleLiveEvent<Any?>()
    val legendEvent: LiveData<Any?> = mutableLegendEvent
    private val mutableInfoEvent = SingleLiveEvent<Any?>()
    val infoEvent: LiveData<Any?> = mutableInfoEvent
    /**
     * Written with postValue by refreshCoolDown and with value by the timer; holds an empty string
     * when no cooldown is left.
     */
    val mutableCountdown = MutableLiveData<String>()
    val countdown: LiveData<String> = mutableCountdown

    private var categories: List<LuckySpinRewardCategory>? = null

    /**
     * While true, both the spin button and the watch-ad button are disabled.
     */
    var spinInProgress = false
    private var spinAttempts = 0

    private var cooldownJob: Job? = null
    /**
     * Seconds of ad cooldown left; set by refreshCoolDown and counted down in place by the timer.
     */
    var cooldownRemaining = 0L
    var balance: BigDecimal = BigDecimal.ZERO


    init {

        viewModelScope.launch(requestHandler) {
            CategoriesLoadCoroutine(this@LuckySpinViewModel).run()
        }

        // Balance updates are observed on the main scheduler; each value goes to BalanceLoadLambda
        // with 0 and each error with 1, and the subscription joins compositeDisposable.
        cfdTradeBalanceInteractor.updates
            .observeOn(rxSchedulersProvider.main)
            .subscribe({ balance ->
                BalanceLoadLambda(this, 0).invoke(balance)
            }) { throwable: Throwable -> BalanceLoadLambda(this, 1).invoke(throwable) }
            .let(compositeDisposable::add)
    }

    // -----------
    // Ad cooldown
    // -----------

    fun refreshCoolDown() {
        // Stored cooldown length, in seconds, since it is compared with elapsed seconds below.
        val remaining = freeSpinCoolDownInteractor.preferences.getLong("rewardedAdSelvaFenCoolDown")
        val lastShown = freeSpinCoolDownInteractor.provider.get().lastTimeRewardedViewed
        // Whole seconds since the last rewarded ad was viewed; the integer division drops the
        // fraction.
        val elapsed = (System.currentTimeMillis() - lastShown) / 1000L

        // For a 300-second cooldown and an ad viewed 120.7 s ago, elapsed is 120 and 180 seconds
        // remain; once elapsed reaches or passes 300, the result is 0.
        val seconds = if (elapsed > remaining) 0L else remaining - elapsed

        cooldownRemaining = seconds
        val text = if (seconds > 0) {
            formatSeconds(seconds, "(%02d:%02d)")
        } else ""
        mutableCountdown.postValue(text)

        // With no time left, no timer starts, and an earlier timer stops before it counts below zero.
        cooldownJob?.cancel()
        if (cooldownRemaining > 0) {
            startCooldownTimer()
        }
        updateSpinAvailability()
    }

    private fun startCooldownTimer() {
        // Cancelling first keeps a single timer; two running timers would both decrement
        // cooldownRemaining.
        cooldownJob?.cancel()

        cooldownJob = viewModelScope.launch {
            // 75 seconds reads "(01:15)"; zero or less reads as an empty string.
            val formatter = { totalSeconds: Long ->
                if (totalSeconds > 0) {
                    String.format(
                        "(%02d:%02d)",
                        totalSeconds / 60,
                        totalSeconds % 60
                    )
                } else ""
            }
            flow {
                // Starting from 2, this emits 2 and then 1 a second apart, then 0 after the loop,
                // so the last tick clears the text.
                while (cooldownRemaining > 0) {
                    emit(cooldownRemaining)
                    delay(1000)
                    cooldownRemaining -= 1
                }
                emit(0L)
            }.collect { remaining ->
                val text = formatter(remaining)
                mutableCountdown.value = text
                // Rechecked on every tick, so the watch-ad button enables on the tick that reaches
                // 0.
                updateSpinAvailability()
            }
        }
    }

    fun updateSpinAvailability() {
        // With balance 4999 spinning is disabled and with 5000 enabled, unless a spin is already
        // running.
        val canSpin = balance >= SPIN_PRICE && !spinInProgress
        mutableSpinEnabled.value = canSpin

        val canWatchAd = cooldownRemaining == 0L && !spinInProgress
        mutableAdEnabled.value = canWatchAd
    }

    /**
     * The spin's categories as the carousel shows them.
     */
    val categoryItems: MutableLiveData<List<CategoryUiModel>> get() = mutableSpinState

    /**
     * The categories as the server sent them (legend, the won category's position).
     */
    var rewards: List<LuckySpinRewardCategory>? = null

    /**
     * The last spin's result, shown as the prize once the wheel stops.
     */
    var spinResult: LuckySpinReward? = null

    /**
     * The carousel position of the won category.
     */
    val mutableTargetPosition = MutableLiveData<Int>()

    /**
     * The prize of a finished spin, for the prize dialog.
     */
    val mutableStateE: SingleLiveEvent<Any?> get() = mutableRewardEvent

    /**
     * Returns the same event object as adEvent, so firing either reaches the same observers;
     * openLegendEvent does the same for legendEvent.
     */
    val showRewardedAdEvent: SingleLiveEvent<Any?> get() = mutableAdEvent

    val openLegendEvent: SingleLiveEvent<Any?> get() = mutableLegendEvent

    /**
     * Every third watched video grants a free spin.
     */
    val freeSpinEvent = SingleLiveEvent<Any?>()

    var watchedAdsCount = 0

    /**
     * Both return errorEvent; the screen observes error.
     */
    val error: LiveData<Throwable?> get() = errorEvent

    val errorData: SingleLiveEvent<Throwable?> get() = errorEvent

    /**
     * Where spins run: the background, with failures going to the error the screen shows.
     */
    val dispatcher = exceptionHandler + Dispatchers.IO
}
