/*
 * Holds the state of the lucky spin screen. On creation it launches loadSpinItems, launches
 * observeAdEvents with rewardedAdCallback as the coroutine context, and subscribes to trade
 * balance changes on the main thread. The paid-spin flag depends on balance against
 * minimumBalance, isSpinning and spinItems, while the free-spin flag depends on isSpinning, cdTime
 * and spinItems. updateSpinState recomputes both, and setSpinning and refreshCooldown each trigger
 * it after changing their part of that state.
 */
package com.soldetra.cryptotradingacademy.feature.spin.lucky.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.RewardedAdCallback
import base.BaseViewModel
import analytics.AnalyticsInteractor
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.SpinCategory
import model.SpinResult
import remote.RemoteSpinRepository
import base.SingleLiveEvent
import spin.SpinUiModel
import format.FormatUtils
import time.TimeFormatter
import balance.CfdTradeBalanceInteractor
import config.AppConfigProvider
import providers.RxSchedulersProvider
import providers.DispatchersProvider
import cooldown.FreeSpinCoolDownInteractor
import preferences.PreferencesContainer
import androidx.lifecycle.viewModelScope

class LuckySpinViewModel(
    rxSchedulersProvider: RxSchedulersProvider,
    private val remoteRepository: RemoteSpinRepository,
    private val cfdTradeBalanceInteractor: CfdTradeBalanceInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    private val freeSpinCoolDownInteractor: FreeSpinCoolDownInteractor,
    private val preferencesContainer: PreferencesContainer,
    private val appConfigProvider: AppConfigProvider,
    private val dispatchersProvider: DispatchersProvider
) : BaseViewModel() {

    private val _spinStatus = MutableLiveData<Int>()
    val spinStatus: LiveData<Int> = _spinStatus
    private val _adEvent = MutableLiveData<Unit>()
    val adEvent = _adEvent
    private val _resultEvent = MutableLiveData<SpinUiModel>()
    val resultEvent = _resultEvent
    private val _errorEvent = MutableLiveData<Throwable>()
    val errorEvent = _errorEvent
    /**
     * Starts false, so spinning stays disabled until updateSpinState has run.
     */
    private val _canSpin = MutableLiveData<Boolean>(false)
    val canSpin: LiveData<Boolean> = _canSpin
    private val _freeSpinEnabled = MutableLiveData<Boolean>(false)
    val freeSpinEnabled: LiveData<Boolean> = _freeSpinEnabled
    private val _spinEvent = SingleLiveEvent<Unit>()
    val spinEvent = _spinEvent

    private var adLoadRetries = 0
    private var minimumBalance = BigDecimal.ZERO
    private var freeSpinCounter = 0
    private var pendingCount = 0
    private val rewardedAdCallback = RewardedAdCallback(this)
    private val _rewardEvent = SingleLiveEvent<Unit>()
    val rewardEvent = _rewardEvent
    private val _dialogEvent = SingleLiveEvent<Unit>()
    val dialogEvent = _dialogEvent
    private val _navigationEvent = SingleLiveEvent<Unit>()
    val navigationEvent = _navigationEvent
    /**
     * Kept so that refreshCooldown can cancel an earlier countdown before starting another.
     */
    private var countDownTimer: Job? = null
    /**
     * Remaining free-spin cooldown in seconds, where 0 means a free spin is allowed.
     */
    private var cdTime = 0L
    private val _freeSpinLabel = MutableLiveData<Pair<Int, String>>()
    val freeSpinLabel: LiveData<Pair<Int, String>> = _freeSpinLabel
    private val _updateEvent = SingleLiveEvent<Unit>()
    val updateEvent = _updateEvent
    /**
     * While this is null or empty, neither the paid nor the free spin is enabled.
     */
    private var spinItems: List<SpinCategory>? = null
    private var isSpinning = false
    private var spinResult: SpinResult? = null

    init {
        viewModelScope.launch { loadSpinItems() }
        viewModelScope.launch(rewardedAdCallback) { observeAdEvents() }
        // Consecutive equal balances are dropped, so onBalanceChanged runs only when the value
        // actually changes.
        disposables.add(
            cfdTradeBalanceInteractor.getTradeBalanceObservable()
                .observeOn(rxSchedulersProvider.mainThread())
                .distinctUntilChanged()
                .subscribe({ onBalanceChanged() }, { onBalanceError() })
        )
    }

    /**
     * Uses setValue, relying on viewModelScope running on the main dispatcher. For example, with
     * the default minimumBalance of zero, a fetched balance of 5, no spin running and items
     * loaded, canSpin becomes true. freeSpinEnabled ignores the balance and also needs cdTime to
     * be 0.
     */
    private suspend fun updateSpinState() {
        val hasBalance = appConfigProvider.fetchBalance() >= minimumBalance
        _canSpin.value = hasBalance && !isSpinning && !spinItems.isNullOrEmpty()
        _freeSpinEnabled.value = !isSpinning && cdTime == 0L && !spinItems.isNullOrEmpty()
    }

    fun setSpinning(spinning: Boolean) {
        isSpinning = spinning
        viewModelScope.launch { updateSpinState() }
    }

    fun updateFreeSpinLabel(time: Long) {
        val adCount = if (time > 0L) {
            "(${TimeFormatter.format(time)})"
        } else ""
        // The label pairs the maximum ad count from remote config, narrowed to Int, with an
        // optional bracketed time suffix, which is empty once time reaches 0.
        val maxAdCount = appConfigProvider.getRemoteConfig().getLong("freeSelvaFenAdCount").toInt()
        _freeSpinLabel.postValue(Pair(maxAdCount, adCount))
    }

    fun refreshCooldown() {
        val lastTime = freeSpinCoolDownInteractor.getLastSpinTimeMillis()
        val cooldown = freeSpinCoolDownInteractor.getRemoteCoolDownTimeSeconds()
        // Seconds left until the free spin is available again
        val diff = (System.currentTimeMillis() - lastTime) / 1000L
        cdTime = if (diff > cooldown) 0L else cooldown - diff
        updateFreeSpinLabel(cdTime)
        if (cdTime > 0L) {
            countDownTimer?.cancel()
            countDownTimer = viewModelScope.launch { startCooldownIfNeeded() }
        }
        viewModelScope.launch { updateSpinState() }
    }
    companion object {
        /**
         * Converts a result's prize into the UI model using its id, its formatted value and its
         * name.
         */
        private fun SpinResult.toSpinUiModel() = SpinUiModel(
            prize.id,
            FormatUtils.formatValue(this.prize.value),
            prize.name
        )
    }
}
