package com.soldetra.cryptotradingacademy.feature.tourney.fragments.trading

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.i0_2
import app.analytics.TrackerGroup
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import g7.BaseViewModel
import g8.AccountRepository
import g8.AppSchedulers
import k7.ResourcesProvider
import kotlinx.coroutines.Job
import app.trading.model.ActiveSymbolHandler
import app.trading.model.SymbolWatcher
import qg.ObservableWrapper
import app.symbol.ChartUrlBuilder
import app.coroutine.RemoteRepository
import w3.formatTime
import wg.ActionObserver
import x7.TradingConfig

class PrineMexViewModel(
    rxSchedulersProvider: AppSchedulers,
    savedStateHandle: SavedStateHandle,
    tradingChartInteractor: ChartUrlBuilder,
    private val cfdSymbolInformationInteractor: SymbolWatcher,
    private val cfdPositionsInteractor: ActiveSymbolHandler,
    private val tradingInteractor: ResourcesProvider,
    private val repository: RemoteRepository,
    private val dispatchersProvider: AccountRepository,
    private val analyticsInteractor: TrackerGroup,
    private val rewardedCoolDownInteractor: TradingConfig
) : BaseViewModel() {

    /**
     * The !! means building this view model throws if ARG_SYMBOL_CODE was not supplied.
     */
    private val symbolCode: String = savedStateHandle.b<String>("ARG_SYMBOL_CODE")!!

    // Track the trading state
    private val timerDurationSeconds = 300
    private var remainingTime: Long = 0
    private var tradingJob: Job? = null
    private val timerState = i0_2(1)
    val timerStateView = timerState

    /**
     * The remote config flag is read once at construction, so later config changes don't switch
     * this chart's URL.
     */
    private val chartUrl = MutableLiveData(if (Firebase.remoteConfig.getBoolean("isDefaultChartPro")) tradingChartInteractor.buildProUrl(symbolCode) else tradingChartInteractor.buildUrl(symbolCode))
    private val mutableSymbolInfo = MutableLiveData<SymbolInformationContent>()
    val symbolInfo: LiveData<SymbolInformationContent> = mutableSymbolInfo
    private val mutablePositions = MutableLiveData<List<CfdPosition>>()
    val positions: LiveData<List<CfdPosition>> = mutablePositions
    private val mutableOrders = MutableLiveData<List<CfdOrder>>()
    val orders: LiveData<List<CfdOrder>> = mutableOrders
    private val mutableErrors = MutableLiveData<String?>()
    val errors: LiveData<String?> = mutableErrors

    /**
     * This must match what updateTimer emits with no time left; "\$300" is the same text as
     * "$$timerDurationSeconds" when the duration is 300.
     */
    private val mutableTimerLabel = MutableLiveData<Pair<String,String>>("\$300" to "")
    val timerLabel: LiveData<Pair<String,String>> = mutableTimerLabel

    private val mutableTradeResult = MutableLiveData<Pair<CfdTrade, Boolean>?>()
    val tradeResult: LiveData<Pair<CfdTrade, Boolean>?> = mutableTradeResult

    init {
        val symbolInformationSource = ObservableWrapper(
            cfdSymbolInformationInteractor.symbolInformation.observe()
                .i(rxSchedulersProvider.main))
        // Failures from both streams go to the same errors LiveData, and the message may be null.
        val symbolInformationObserver = ActionObserver(
            { mutableSymbolInfo.k(it) },
            { mutableErrors.k(it.message) }
        )
        symbolInformationSource.g(symbolInformationObserver)
        disposables.add(symbolInformationObserver)

        val positionsSource = ObservableWrapper(
            cfdPositionsInteractor.positions.observe()
                .i(rxSchedulersProvider.main))
        val positionsObserver = ActionObserver(
            { mutablePositions.k(it) },
            { mutableErrors.k(it.message) }
        )
        positionsSource.g(positionsObserver)
        disposables.add(positionsObserver)
    }

    /**
     * In "$$timerDurationSeconds" the first $ is literal, so the left text is "$300". Only a
     * positive remainingTime shows a countdown; zero or negative clears it.
     */
    private fun updateTimer(remainingTime: Long) {
        if (remainingTime > 0) {
            mutableTimerLabel.k("$$timerDurationSeconds" to formatTime(remainingTime, "(%02d:%02d)"))
        } else {
            mutableTimerLabel.k("$$timerDurationSeconds" to "")
        }
    }
}
