/*
 * Drives the tourney trading screen for one symbol, exposing the chart URL, the symbol's rates,
 * the open positions and the bonus cooldown as LiveData. Two RxJava subscriptions built in init
 * push symbol rates and positions on the main scheduler into TourneyTradingStateLambda instances
 * keyed 0 and 2. Instance 1 takes the failure of either stream. The bonus cooldown is a counter in
 * remainingTime that countdownCoroutine decrements, and updateTimer turns it into the label that
 * timerLabel and bonusButtonText both show.
 */
package com.soldetra.cryptotradingacademy.feature.tourney.fragments.trading

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import core.SingleLiveEvent
import app.analytics.TrackerGroup
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import base.BaseViewModel
import core.AccountRepository
import core.AppSchedulers
import resources.ResourcesProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import io.reactivex.rxjava3.internal.functions.Functions
import app.model2.PositionPnl
import app.model2.PriceQuote
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdOrder
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdPosition
import tourney.trading.TourneyTradingStateLambda
import com.soldetra.cryptotradingacademy.feature.cfd.models.SymbolState as SymbolInformationContent
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdHistoryTrade as CfdTrade
import app.trading.model.ActiveSymbolHandler
import app.trading.model.SymbolWatcher
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide as ObservableWrapper
import app.symbol.ChartUrlBuilder
import app.coroutine.RemoteRepository
import timeformat.formatTime
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import config.TradingConfig

class TourneyTradingViewModel(
    rxSchedulersProvider: AppSchedulers,
    savedStateHandle: SavedStateHandle,
    tradingChartInteractor: ChartUrlBuilder,
    val cfdSymbolInformationInteractor: SymbolWatcher,
    val cfdPositionsInteractor: ActiveSymbolHandler,
    val tradingInteractor: ResourcesProvider,
    val repository: RemoteRepository,
    private val dispatchersProvider: AccountRepository,
    val analyticsInteractor: TrackerGroup,
    val rewardedCoolDownInteractor: TradingConfig
) : BaseViewModel() {

    /**
     * The !! makes construction throw when the argument is absent, so the screen must always pass
     * ARG_SYMBOL_CODE.
     */
    val symbolCode: String = savedStateHandle.get<String>("ARG_SYMBOL_CODE")!!

    // Track the trading state
    val timerDurationSeconds = 300
    var remainingTime: Long = 0
    var tradingJob: Job? = null
    val timerState = SingleLiveEvent<String>()
    val timerStateView = timerState

    /**
     * Firebase Remote Config returns false for an unknown key, so the plain chart URL is used
     * unless isDefaultChartPro is set to true.
     */
    val chartUrl = MutableLiveData(if (Firebase.remoteConfig.getBoolean("isDefaultChartPro")) tradingChartInteractor.proChartUrl(symbolCode) else tradingChartInteractor.chartUrl(symbolCode))
    private val mutableSymbolInfo = MutableLiveData<SymbolInformationContent>()
    val symbolInfo: LiveData<SymbolInformationContent> = mutableSymbolInfo
    private val mutablePositions = MutableLiveData<List<CfdPosition>>()
    val positions: LiveData<List<CfdPosition>> = mutablePositions
    private val mutableOrders = MutableLiveData<List<CfdOrder>>()
    val orders: LiveData<List<CfdOrder>> = mutableOrders
    private val mutableErrors = MutableLiveData<String?>()
    val errors: LiveData<String?> = mutableErrors

    /**
     * Starts as "$300" with an empty countdown part, the same pair that updateTimer(0) produces.
     */
    private val mutableTimerLabel = MutableLiveData<Pair<String,String>>("\$300" to "")
    val timerLabel: LiveData<Pair<String,String>> = mutableTimerLabel

    private val mutableTradeResult = MutableLiveData<Pair<CfdTrade, Boolean>?>()
    val tradeResult: LiveData<Pair<CfdTrade, Boolean>?> = mutableTradeResult

    init {
        val symbolInformationSource = ObservableWrapper(
            cfdSymbolInformationInteractor.symbolRates
                .observeOn(rxSchedulersProvider.main))
        // LambdaObserver takes onNext, onError, onComplete and onSubscribe in that order, and here
        // completion and the subscription callback do nothing.
        val symbolInformationObserver = LambdaObserver(
            TourneyTradingStateLambda(this, 0),
            TourneyTradingStateLambda(this, 1), Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        symbolInformationSource.subscribe(symbolInformationObserver)
        disposables.add(symbolInformationObserver)

        val positionsSource = ObservableWrapper(
            cfdPositionsInteractor.positions
                .observeOn(rxSchedulersProvider.main))
        // Uses the same error handler as the rates stream, so a failure of either stream is
        // reported the same way.
        val positionsObserver = LambdaObserver(
            TourneyTradingStateLambda(this, 2),
            TourneyTradingStateLambda(this, 1), Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        positionsSource.subscribe(positionsObserver)
        disposables.add(positionsObserver)
    }

    fun updateTimer(remainingTime: Long) {
        if (remainingTime > 0) {
            // $$timerDurationSeconds renders as "$300": the first dollar sign is literal and the
            // second starts the template. The time left goes through formatTime with the
            // "(%02d:%02d)" pattern.
            mutableTimerLabel.value = "$$timerDurationSeconds" to formatTime(remainingTime, "(%02d:%02d)")
        } else {
            mutableTimerLabel.value = "$$timerDurationSeconds" to ""
        }
    }

    /**
     * Bid and ask of the symbol: the Sell and Buy button texts (TourneyTradingStateLambda 0).
     */
    val mutablePriceQuote = MutableLiveData<PriceQuote>()
    val priceQuote: LiveData<PriceQuote> = mutablePriceQuote

    /**
     * The own position: USD volume, "lots • coin volume • " and PnL% (PnL) in its colour.
     */
    val mutablePositionVolume = MutableLiveData<String>()
    val positionVolume: LiveData<String> = mutablePositionVolume
    val mutablePositionDetails = MutableLiveData<String>()
    val positionDetails: LiveData<String> = mutablePositionDetails
    val mutablePositionPnl = MutableLiveData<PositionPnl>()
    val positionPnl: LiveData<PositionPnl> = mutablePositionPnl

    val mutableError = SingleLiveEvent<Throwable>()

    /**
     * The video bonus button: "$300" and the cooldown left, enabled when no cooldown runs.
     */
    val bonusButtonText: LiveData<Pair<String, String>> = timerLabel
    val mutableBonusEnabled = MutableLiveData<Boolean>()
    val bonusEnabled: LiveData<Boolean> = mutableBonusEnabled

    /**
     * Counts the bonus cooldown down once per second; at zero the button is enabled again.
     */
    suspend fun countdownCoroutine() {
        // Example: with remainingTime 3, the label shows 3, 2 and 1 a second apart. After about
        // three seconds the countdown part is cleared and the button is enabled. remainingTime
        // must be set before this runs, and at 0 or below the loop is skipped and the button is
        // enabled at once.
        while (remainingTime > 0) {
            updateTimer(remainingTime)
            delay(1_000)
            remainingTime--
        }
        updateTimer(0)
        // LiveData.setValue must run on the main thread, so the coroutine calling this has to use
        // a main dispatcher.
        mutableBonusEnabled.value = true
    }
}
