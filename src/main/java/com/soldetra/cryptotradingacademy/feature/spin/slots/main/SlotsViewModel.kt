package com.soldetra.cryptotradingacademy.feature.spin.slots.main

import analytics.AnalyticsInteractor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.ErrorHandler
import base.EventLiveData
import com.soldetra.cryptotradingacademy.feature.cfd.models.TradeBalance
import config.AppConfigProvider
import formatting.formatSeconds
import interactor.CfdTradeBalanceInteractor
import ji.j_2
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import models.MoneyType
import models.Reward
import preferences.PreferencesContainer
import providers.DispatchersProvider
import providers.RxSchedulersProvider
import repository.RemoteRepository

/**
 * Screen state for the slot machine. Spinning depends on free trade balance, loaded rewards and
 * the spinning flag. Collecting the ad reward also depends on the cooldown since the last ad.
 */
class SlotsViewModel(
    rxSchedulersProvider: RxSchedulersProvider,
    private val remoteRepository: RemoteRepository,
    private val cfdTradeBalanceInteractor: CfdTradeBalanceInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    private val preferencesContainer: PreferencesContainer,
    private val dispatchersProvider: DispatchersProvider,
    private val appConfigProvider: AppConfigProvider,
) : BaseViewModel() {

    companion object {
        val coinMoneyTypes = setOf(
            MoneyType.MONEY_COIN_L,
            MoneyType.MONEY_COIN_M,
            MoneyType.MONEY_COIN_S,
        )

        val bagMoneyTypes = setOf(
            MoneyType.MONEY_BAG_L,
            MoneyType.MONEY_BAG_M,
            MoneyType.MONEY_BAG_S,
        )
    }

    var rewards: List<Reward>? = null

    var reelSymbols: List<String>? = null

    var prizes: List<String>? = null

    var spinResults: List<*>? = null

    var selectedReward: Reward? = null

    var spinning: Boolean = false

    var timerJob: Job? = null

    var cooldownSeconds: Long = 0

    var spinsLeft: Int = 0

    var maxSpins: Int = 0

    var balance: BigDecimal = BigDecimal.ZERO

    val errorHandler = ErrorHandler(this)

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableResult = MutableLiveData<Any?>()
    val result: LiveData<Any?> = mutableResult

    private val mutableError = MutableLiveData<Any?>()
    val error: LiveData<Any?> = mutableError

    private val mutableSlotItems = MutableLiveData<List<*>>()
    val slotItems: LiveData<List<*>> = mutableSlotItems

    private val mutableCanSpin = MutableLiveData(false)
    val canSpin: LiveData<Boolean> = mutableCanSpin

    val canCollect = MutableLiveData(false)

    private val mutableSpinEvent = EventLiveData<Any?>()
    val spinEvent: LiveData<Any?> = mutableSpinEvent

    private val mutableAdEvent = EventLiveData<Nothing>()
    val adEvent: LiveData<Nothing> = mutableAdEvent

    private val mutableRewardEvent = EventLiveData<String>()

    val rewardEvent = EventLiveData<String>()

    val cooldownText = MutableLiveData<String>()

    private val mutableCooldownEvent = EventLiveData<String>()
    val cooldownEvent: LiveData<String> = mutableCooldownEvent

    init {
        viewModelScope.launch { loadRewards() }

        viewModelScope.launch(errorHandler) { loadPrizes() }

        disposables.add(
            j_2(
                cfdTradeBalanceInteractor.balanceSource.j()
                    .subscribeOn(rxSchedulersProvider.io)
            ).subscribe(
                { tradeBalance: TradeBalance ->
                    balance = tradeBalance.balanceFree ?: BigDecimal.ZERO
                    // The balance arrives on the io scheduler. refreshState assigns LiveData
                    // values directly, so it is launched in viewModelScope, which runs on the main
                    // thread.
                    viewModelScope.launch { refreshState() }
                },
                { error -> errorEvent.postValue(error) }
            )
        )
    }

    private suspend fun loadRewards() {
    }

    private suspend fun loadPrizes() {
    }

    // Spinning is allowed with enough balance and loaded rewards; the ad button also needs the cooldown to be over
    private suspend fun refreshState() {
        mutableCanSpin.value = balance >= appConfigProvider.getSlotsMinBalance() &&
                !spinning &&
                rewards?.isNotEmpty() == true

        // Unlike spinning, collecting ignores the balance and instead needs the ad cooldown to be
        // fully over.
        canCollect.value = !spinning &&
                cooldownSeconds == 0L &&
                rewards?.isNotEmpty() == true
    }

    /**
     * Spinning is set first so both buttons turn off before the selection and slot items are
     * cleared and the rewards reload.
     */
    fun reload(withAd: Boolean) {
        updateSpinning(true)
        mutableSpinEvent.postValue(null)
        selectedReward = null

        mutableSlotItems.postValue(emptyList<Any>())

        viewModelScope.launch(errorHandler) { reloadRewards(withAd) }
    }

    private suspend fun reloadRewards(withAd: Boolean) {
    }

    fun updateSpinning(value: Boolean) {
        spinning = value
        viewModelScope.launch { refreshState() }
    }

    /**
     * A zero or negative count posts an empty string, so no cooldown text is shown.
     */
    fun setCooldownText(seconds: Long) {
        cooldownText.postValue(
            if (seconds > 0) {
                "(${seconds.formatSeconds()})"
            } else {
                ""
            }
        )
    }

    fun updateCooldown() {
        // Seconds since the last ad, truncated by integer division. For example, 120.9 s counts as
        // 120.
        val timestamp = (System.currentTimeMillis() - preferencesContainer.preferences.lastAdTimestamp) / 1000

        // With a remote cooldown of 300 and 120 s elapsed, 180 seconds remain. Once the cooldown
        // has passed, the clamp keeps the value at 0 rather than negative.
        cooldownSeconds = (appConfigProvider.remoteConfig.getLong("rewardedAdSlotsCoolDown") - timestamp)
            .coerceAtLeast(0)

        setCooldownText(cooldownSeconds)

        if (cooldownSeconds > 0) {
            // Any running ticker is cancelled first. Otherwise two loops would each decrement the
            // same counter, and it would fall twice per second.
            timerJob?.cancel()
            timerJob = launchTickCooldown()

            // Refreshing now turns collecting off while the countdown runs.
            viewModelScope.launch { refreshState() }
        }
    }

    /**
     * Counts down once per second on the main thread. At zero, a refresh re-enables collecting.
     */
    fun launchTickCooldown() = viewModelScope.launch {
        while (cooldownSeconds > 0) {
            delay(1000)

            cooldownSeconds--

            setCooldownText(cooldownSeconds)

            if (cooldownSeconds == 0L) {
                setCooldownText(cooldownSeconds)
                refreshState()
            }
        }

        // Cleared only when the loop finishes on its own. A cancelled job never reaches this line.
        timerJob = null
    }
}
