package com.soldetra.cryptotradingacademy.feature.spin.slots.main

import app.analytics.TrackerGroup as AnalyticsInteractor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.handlers.ExceptionHandler as ErrorHandler
import core.SingleLiveEvent as EventLiveData
import com.soldetra.cryptotradingacademy.feature.cfd.models.TradeBalance
import config.AppConfigProvider
import formatting.formatSeconds
import app.trading.model.ConnectionController as CfdTradeBalanceInteractor
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.SlotRewardType as MoneyType
import com.soldetra.cryptotradingacademy.models.SlotRewardCategory as Reward
import app.analytics2.PreferencesContainer
import core.AccountRepository as DispatchersProvider
import core.AppSchedulers as RxSchedulersProvider
import app.coroutine.RemoteRepository
import app.coin.CurrencyFormatter
import cells.SlotReelItem
import kotlinx.coroutines.flow.MutableStateFlow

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
            cfdTradeBalanceInteractor.updates
                    .subscribeOn(rxSchedulersProvider.io)
            .subscribe(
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

    /**
     * The rewards (the reel symbols) from the server; a failure goes to the error event.
     */
    private suspend fun loadRewards() {
        mutableLoading.value = true
        try {
            val loaded = remoteRepository.getSlotRewards()
            rewards = loaded
            mutableSlotItems.value = loaded.map(::SlotReelItem)
            refreshState()
        } catch (error: Exception) {
            errorEvent.value = error
        } finally {
            mutableLoading.value = false
        }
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

        mutableSlotItems.value = emptyList<Any>()

        reloading = viewModelScope.launch(errorHandler) { reloadRewards(withAd) }
    }

    /**
     * A spin starts: it is a free one when a bonus video paid for it, and the reels get the rewards
     * again.
     */
    private suspend fun reloadRewards(withAd: Boolean) {
        freeSpin = withAd
        loadRewards()
    }

    fun updateSpinning(value: Boolean) {
        spinning = value
        spinInProgress.value = value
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
        val timestamp = (System.currentTimeMillis() - preferencesContainer.preferences.lastTimeRewardedViewed) / 1000

        // With a remote cooldown of 300 and 120 s elapsed, 180 seconds remain. Once the cooldown
        // has passed, the clamp keeps the value at 0 rather than negative.
        cooldownSeconds = (appConfigProvider.remoteConfig.getLong("rewardedAdSlotsCoolDown") - timestamp)
            .coerceAtLeast(0)

        setCooldownText(cooldownSeconds)

        // Any running ticker is cancelled first. Otherwise two loops would each decrement the
        // same counter, and it would fall twice per second.
        timerJob?.cancel()
        timerJob = null

        if (cooldownSeconds > 0) {
            timerJob = launchTickCooldown()

            // Refreshing now turns collecting off while the countdown runs.
            viewModelScope.launch { refreshState() }
        } else {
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

    // The slots screen's members

    val analytics: AnalyticsInteractor get() = analyticsInteractor

    /**
     * The reel symbols; every reel shows the same list.
     */
    val reelItems: LiveData<List<*>> get() = slotItems

    val spinEvents: LiveData<Any?> get() = spinEvent

    val isLoading: LiveData<Boolean> get() = loading

    /**
     * Spins earned by bonus videos and not spun yet (spinsLeft).
     */
    val freeSpinsNumber = MutableLiveData(0)

    /**
     * The price of a bought spin: the balance a spin needs.
     */
    val spinPrice = MutableLiveData(CurrencyFormatter.formatFiatAmount(appConfigProvider.getSlotsMinBalance()))

    /**
     * The screen's side of spinning: true from a spin's start until its result is shown.
     */
    val spinInProgress = MutableStateFlow(false)

    val loadErrorEvent = EventLiveData<Throwable?>()

    val resultEvent = EventLiveData<Reward>()

    val payEvent = EventLiveData<Reward>()

    val reloadEvent = EventLiveData<Any?>()

    /**
     * Where the reels stop: the won reward's position in the reel list.
     */
    var resultPosition = 0

    /**
     * The balance stream the screen starts and stops with its lifecycle.
     */
    val priceStream: CfdTradeBalanceInteractor get() = cfdTradeBalanceInteractor

    private var freeSpin = false

    private var halfSpin = false

    private var reloading: Job? = null

    init {
        // The screen clears spinInProgress when a spin ends or fails.
        viewModelScope.launch { spinInProgress.collect { if (it != spinning) updateSpinning(it) } }
    }

    fun refresh() {
        viewModelScope.launch(errorHandler) { loadRewards() }
        updateCooldown()
    }

    /**
     * Runs the spin that reload started, once the screen's loader has played: the server draws the
     * reward by the odds, takes the price (none for a free spin, half for a half spin) and pays the
     * prize; the reels then stop on it.
     */
    suspend fun spin() {
        // The reels stop on the reward only once they hold the reloaded rewards again.
        reloading?.join()
        try {
            val won = remoteRepository.spinSlots(freeSpin, halfSpin)
            selectedReward = won
            resultPosition = rewards.orEmpty().indexOfFirst { it.id == won.id }.coerceAtLeast(0)
            rewardEvent.value = won.name
            resultEvent.value = won
            payEvent.value = won
        } catch (error: Exception) {
            if (freeSpin) freeSpinsNumber.value = ++spinsLeft
            errorEvent.value = error
            loadErrorEvent.value = error
            reloadEvent.value = null
        }
        updateSpinning(false)
    }

    /**
     * The bonus video, offered once the cooldown since the last video is over.
     */
    fun onBonusAdClick() {
        if (canCollect.value == true) mutableAdEvent.value = null
    }

    /**
     * A watched bonus video earns a free spin and starts the cooldown again.
     */
    fun onBonusAdWatched() {
        freeSpinsNumber.value = ++spinsLeft
        updateCooldown()
    }

    /**
     * Spins one of the spins earned by bonus videos.
     */
    fun onPaidSpinClick() {
        if (spinsLeft == 0 || spinning) return
        freeSpinsNumber.value = --spinsLeft
        halfSpin = false
        reload(true)
    }

    /**
     * Buys a spin at the price; refused while the balance is below it.
     */
    fun onPurchaseSpinClick() {
        if (canSpin.value != true) return
        halfSpin = false
        reload(false)
    }

    /**
     * Buys a spin at half the price, which pays half the prize.
     */
    fun onHalfSpinPurchaseClick() {
        if (spinning || rewards.isNullOrEmpty() || balance < appConfigProvider.getSlotsMinBalance().divide(BigDecimal(2))) return
        halfSpin = true
        reload(false)
    }
}

/**
 * The slots screen runs the balance stream while it is resumed: start connects and subscribes to
 * the balance, stop disconnects, reset drops the subscriptions left from before.
 */
fun CfdTradeBalanceInteractor.start() {
    connect()
    loadHistory()
}

fun CfdTradeBalanceInteractor.stop() = disconnect()

fun CfdTradeBalanceInteractor.reset() = subject.clear()
