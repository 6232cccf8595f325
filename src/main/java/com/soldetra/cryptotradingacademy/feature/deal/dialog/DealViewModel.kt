/*
 * Backs the new-deal dialog by turning a lot count, a live price and the allowed maximum of lots
 * into the formatted amount, total, price and validity values the dialog observes. Prices arrive
 * from the symbol-rate stream and limits from the order-update stream, both on the main scheduler.
 * These updates, like lot count changes, end in recalculate, which rewrites every derived value.
 * It also runs the video-bonus cooldown label, the tutorial flag and step, and analytics events.
 */
package com.soldetra.cryptotradingacademy.feature.deal.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import core.SingleLiveEvent
import core.AccountRepository
import core.AppSchedulers
import app.analytics.TrackerGroup
import app.coin.CurrencyFormatter
import app.model2.OrderSide
import app.storage.Utils2
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdAction
import com.soldetra.cryptotradingacademy.feature.cfd.models.SymbolRates
import app.trading.model.OrderRepository
import app.trading.model.CfdTradeController
import app.trading.model.SymbolWatcher
import base.BaseViewModel
import app.analytics2.PreferencesContainer
import app.coroutine.RemoteRepository
import config.TradingConfig
import java.math.BigDecimal
import kotlinx.coroutines.Job
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.deal.dialog.TutorialState
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrderLimit

class DealViewModel(
    cfdSymbolInformationInteractor: SymbolWatcher,
    rxSchedulersProvider: AppSchedulers,
    preferencesContainer: PreferencesContainer,
    val savedStateHandle: SavedStateHandle,
    val cfdOrdersInteractor: OrderRepository,
    private val repository: RemoteRepository,
    private val dispatchersProvider: AccountRepository,
    val analyticsInteractor: TrackerGroup,
    private val rewardedCoolDownInteractor: TradingConfig,
) : BaseViewModel() {

    /**
     * The symbol and lot size must be in the saved state before construction: a missing key makes
     * the !! throw and the view model cannot be created.
     */
    private val symbol: String = savedStateHandle.get<String>("EXTRA_SYMBOL_CODE")!!

    private val lotSize: BigDecimal = savedStateHandle.get<BigDecimal>("EXTRA_LOT_SIZE")!!

    private var amountValue: BigDecimal = BigDecimal.ZERO

    private var prevAmountValue: BigDecimal = BigDecimal.ZERO

    private val maxAmount = 300

    private val quantityData = MutableLiveData<Long>(0)

    private val amountData = MutableLiveData<String>()

    val totalData = MutableLiveData<String>()

    private val priceData = MutableLiveData<BigDecimal>()

    val priceStringData = MutableLiveData<String>()

    val errorMessageData = MutableLiveData<String>()

    private val isValidQuantityData = MediatorLiveData<Boolean>()

    val isBuyAvailable = MediatorLiveData<Boolean>()

    private val isSellAvailableData = MediatorLiveData<Boolean>()

    val isSellAvailable: LiveData<Boolean> = isSellAvailableData

    /**
     * Backed by the saved-state key DIRECTION, so updateDirection's write through savedStateHandle
     * shows up here and is kept across process recreation; getAction reads the same key.
     */
    val direction: MutableLiveData<OrderSide> = savedStateHandle.getLiveData("DIRECTION")

    private val maxQuantityData = MutableLiveData<Long>()

    private val completionData = MutableLiveData<Unit>()

    private val needToShowTutorial = MediatorLiveData<Boolean>()

    private var job: Job? = null

    /**
     * Starts as the $300 cap with no timer text until updateCountDown first runs.
     */
    private val countdownMaxAmountData: MutableLiveData<Pair<String, String>> = MutableLiveData("$300" to "")

    val countdownMaxAmount: LiveData<Pair<String, String>> = countdownMaxAmountData


    private var spent: Long = 0L
    private val timerMutable = MutableLiveData<Long>()
    private val timer: LiveData<Long> = timerMutable


    init {
        // These sources fire only while isValidQuantityData has an active observer, directly or
        // through isSellAvailableData, so lot count changes trigger no recalculation until the
        // dialog observes.
        isValidQuantityData.addSource(quantityData) {
            recalculate()
        }
        isValidQuantityData.addSource(priceData) {
            recalculate()
        }
        isValidQuantityData.addSource(maxQuantityData) {
            recalculate()
        }
        // Selling is available whenever the chosen quantity is valid.
        isSellAvailableData.addSource(isValidQuantityData) {
            isSellAvailableData.value = it
        }
        // Observed on the main scheduler because the handler writes LiveData values; an error puts
        // its message in errorMessageData and, as in RxJava generally, ends that subscription.
        disposables.add(
            (cfdSymbolInformationInteractor.symbolRates as Observable<SymbolRates>).observeOn(rxSchedulersProvider.main)
                .subscribe(::processSymbolRatesUpdate) { errorMessageData.value = it.message }
        )

        // Order limits (the maximum lots) are read from the concrete repository implementation
        disposables.add(
            ((cfdOrdersInteractor as CfdTradeController).orderUpdates as Observable<CfdOrderLimit>).observeOn(rxSchedulersProvider.main)
                .subscribe({ maxQuantityData.value = it.maxLotCount; recalculate() }, { errorMessageData.value = it.message })
        )


        // The first dialog ever shows the tutorial, then clears and saves the flag at once. Later
        // dialogs follow the EXTRA_NEED_TO_SHOW_TUTORIAL argument, which posts null when absent.
        if (preferencesContainer.getPreferences().tutorialNeeded) {
            needToShowTutorial.postValue(true)
            preferencesContainer.getPreferences().tutorialNeeded = false
            preferencesContainer.savePreferences()
        } else {
            needToShowTutorial.postValue(savedStateHandle.get<Boolean>("EXTRA_NEED_TO_SHOW_TUTORIAL"))
        }
    }

    /**
     * Example: lot size 0.01 and 5 lots give amount 0.05, at price 30000 the total is 1500, and
     * with a maximum of 10 the count is valid. A count of 0, or no maximum yet, is invalid;
     * without a price the total and price text keep their old values.
     */
    private fun recalculate() {
        val quantity = quantityData.value ?: 0L
        val quantityBigDecimal = BigDecimal(quantity)
        val amount = lotSize.multiply(quantityBigDecimal)
        amountData.value = CurrencyFormatter.formatFiatAmount(amount)

        priceData.value?.let { price ->
            val total = amount.multiply(price)
            totalData.value = CurrencyFormatter.formatFiatAmount(total)
            priceStringData.value = CurrencyFormatter.formatFiatAmount(price)
        }

        val q = quantityData.value ?: 0L
        val m = maxQuantityData.value ?: 0L
        val isValid = q in 1..m
        isValidQuantityData.value = isValid
    }

    private fun processSymbolRatesUpdate(rate: SymbolRates) {
        // The price side follows the current direction, so after a change of direction the new
        // side's price appears only with the next rate.
        priceData.value = rate.get(getAction())
        recalculate()
    }

    /**
     * Throws if DIRECTION was never set; any side other than BUY counts as ASK.
     */
    fun getAction(): CfdAction = if (savedStateHandle.get<OrderSide>("DIRECTION")!! == OrderSide.BUY) {
        CfdAction.BID
    } else {
        CfdAction.ASK
    }

    private fun updateCountDown(c: Long) {
        // The label is always the $300 cap; the timer text is added only while seconds remain, so
        // 0 clears it.
        countdownMaxAmountData.value = if (c > 0) {
            "$$maxAmount" to Utils2.formatDuration(c, "(%02d:%02d)")
        } else {
            "$$maxAmount" to ""
        }
    }

    // ---- Members the deal dialog (app/deal/dialog/DealDialogFragment) reads ----

    val symbolCode: String get() = symbol

    /**
     * The number of lots; null before the dialog set one.
     */
    val lotCount: MutableLiveData<Long> get() = quantityData

    /**
     * Take-profit and stop-loss prices; zero means the level is not set.
     */
    var takeProfit: BigDecimal = BigDecimal.ZERO
    var stopLoss: BigDecimal = BigDecimal.ZERO

    /**
     * No leverage in this version: the multiplier label stays hidden.
     */
    val multiplier = 1

    val isValidQuantity: LiveData<Boolean> get() = isValidQuantityData
    val displayPrice: LiveData<String> get() = priceStringData
    val totalCost: LiveData<String> get() = totalData
    val maxQuantity: LiveData<Long> get() = maxQuantityData
    val maxAmountText: LiveData<String> get() = amountData
    val canSell: LiveData<Boolean> get() = isSellAvailable
    val showTutorial: LiveData<Boolean> get() = needToShowTutorial

    /**
     * A stream error: shown in the dialog (tradeError) and blocking Buy (canBuy), null when none.
     */
    val tradeError: LiveData<String> get() = errorMessageData
    val canBuy: LiveData<String> get() = errorMessageData

    /**
     * The video bonus cooldown: seconds left, the ticking job and the end of the countdown.
     */
    val bonusTimer: TradingConfig get() = rewardedCoolDownInteractor
    var bonusSecondsLeft: Long = 0L
    /**
     * Cancelled before each new countdown so that only one ticker writes the label.
     */
    var countdownJob: Job? = null
    val bonusAvailable = MutableLiveData<Boolean>()
    val countdown = MutableLiveData<Boolean>()

    private val mutableTutorialState = MutableLiveData<TutorialState>()
    val tutorialState: LiveData<TutorialState> = mutableTutorialState

    fun updateCountdown(secondsLeft: Long) = updateCountDown(secondsLeft)

    /**
     * Ticks the bonus label once a second down to zero, then frees the bonus button.
     */
    suspend fun countdown() {
        // Example: from 3 the label shows 3, 2, 1 and 0, each held one second, so the bonus frees
        // after about four seconds; a negative start makes the range empty and frees it at once.
        // Cancellation during a delay stops it before bonusAvailable is set.
        val start = bonusSecondsLeft
        for (tick in 0L..start) {
            updateCountDown(start - tick)
            delay(1_000L)
        }
        bonusSecondsLeft = 0L
        bonusAvailable.value = true
        countdown.value = true
    }

    /**
     * The free-lots video was watched: the reward is credited, then the cooldown starts again.
     */
    fun reward() {
        viewModelScope.launch(launchContext) {
            // The credit is refreshed first; if refresh throws, the cooldown is neither restarted
            // nor shown.
            repository.refresh()
            rewardedCoolDownInteractor.startCoolDown()
            bonusSecondsLeft = rewardedCoolDownInteractor.remainingSeconds()
            updateCountDown(bonusSecondsLeft)
            bonusAvailable.value = false
            countdownJob?.cancel()
            countdownJob = viewModelScope.launch { countdown() }
        }
    }

    fun updateLotCount(count: Long) {
        quantityData.value = count
    }

    /**
     * The slider: [fraction] (0 to 1) of the maximum lots.
     */
    fun updateAmount(fraction: BigDecimal) {
        // Example: maximum 10 and fraction 0.25 give 2.5, which toLong truncates to 2; with no
        // maximum yet the result is 0 lots.
        val max = BigDecimal(maxQuantityData.value ?: 0L)
        quantityData.value = max.multiply(fraction).toLong()
    }

    /**
     * The long/short tab: the direction is saved and the maximum lots asked for again.
     */
    fun updateDirection(isShort: Boolean) {
        // The direction is written before getAction runs, because getAction reads it back from the
        // saved state; in the other order the old side would be requested.
        savedStateHandle["DIRECTION"] = if (isShort) OrderSide.SELL else OrderSide.BUY
        cfdOrdersInteractor.requestClose(symbol, getAction())
        recalculate()
    }

    fun refreshTakeProfitPrice() = recalculate()

    fun refreshStopLossPrice() = recalculate()

    fun getTutorialState(): TutorialState? = mutableTutorialState.value

    fun setTutorialState(state: TutorialState) {
        mutableTutorialState.value = state
    }

    fun resetTutorial() = setTutorialState(TutorialState.SELECT_OTHER_SYMBOL)

    /**
     * The tip whose Continue was tapped; the dialog moves its spotlight on.
     */
    val tipContinued = SingleLiveEvent<Int>()

    /**
     * Continue on tip [step] of the new-deal tutorial: the next step is shown.
     */
    fun onTipContinue(step: Int) {
        tipContinued.value = step
        // The step is an index into TutorialState's constants, e.g. 2 selects the third; an
        // out-of-range step leaves the state unchanged but is still tracked.
        TutorialState.values().getOrNull(step)?.let { setTutorialState(it) }
        analyticsInteractor.trackEvent("tutorialStepContinue", mapOf("flow" to "basic.3", "step" to step))
    }

    /**
     * Each of these events carries isTournament false and the dialog's symbol.
     */
    fun trackPlayedVideo() = track("newOrderDidTapBonusAd")

    fun trackTpInfoClick() = track("newOrderDidTapTakeProfitInfo")

    fun trackSlInfoClick() = track("newOrderDidTapStopLossInfo")

    fun trackMultiplierInfoClick() = track("newOrderDidTapMultiplierInfo")

    fun trackCfdOrder(isShort: Boolean) = track(if (isShort) "newOrderDidTapSell" else "newOrderDidTapBuy")

    private fun track(event: String) =
        analyticsInteractor.trackEvent(event, mapOf("isTournament" to false, "symbol" to symbol))

    /**
     * The price an order on [action] trades at: a buy (BID) takes the ask, a sell (ASK) the bid.
     */
    private fun SymbolRates.get(action: CfdAction): BigDecimal =
        if (action == CfdAction.BID) askRate.price else bidRate.price
}
