/*
 * Backs the trading tab for one symbol. It picks the starting chart URL and feeds live rates and
 * positions into TradingUpdateHandler instances bound to this view model. It also holds the
 * LiveData the page reads for price, position, orders, countdown text and banners. The streams are
 * subscribed once in init and delivered on the UI scheduler.
 */
package com.soldetra.cryptotradingacademy.feature.trading.fragments.trading

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import core.SingleLiveEvent
import app.trading.ui.TradingUpdateHandler
import kotlinx.coroutines.Job

import app.analytics.TrackerGroup

import base.BaseViewModel

import core.AccountRepository
import core.AppSchedulers

import app.trading.model.ActiveSymbolHandler
import app.trading.model.SymbolWatcher

import app.symbol.ChartUrlBuilder

import app.analytics2.PreferencesContainer

import config.TradingConfig
import app.coroutine.RemoteRepository
import resources.ResourcesProvider

import time.formatHourMinSec

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

class TradingViewModel(
    rxSchedulersProvider: AppSchedulers,
    savedStateHandle: SavedStateHandle,
    tradingChartInteractor: ChartUrlBuilder,
    preferencesContainer: PreferencesContainer,
    private val cfdSymbolInformationInteractor: SymbolWatcher,
    private val cfdPositionsInteractor: ActiveSymbolHandler,
    private val tradingStateInteractor: ResourcesProvider?,
    val repository: RemoteRepository,
    val dispatchersProvider: AccountRepository,
    val analyticsInteractor: TrackerGroup,
    val rewardedCoolDownInteractor: TradingConfig,
) : BaseViewModel() {

    var chartJob: Job? = null
    private var coolDownTimeLeft = 0L
    val defaultAmount = 300
    /**
     * Read once at construction, and the !! throws if the arguments lack ARG_SYMBOL_CODE, so this
     * view model cannot be built without a symbol.
     */
    val symbolCode = savedStateHandle.get<String>("ARG_SYMBOL_CODE")!!
    val chartTrigger = SingleLiveEvent<String>()
    val chartTriggerLiveData = chartTrigger
    /**
     * The chart starts on the pro URL only when the remote config flag isDefaultChartPro is true,
     * and otherwise on the standard chart URL. The flag is read once, when the view model is
     * created.
     */
    val chartState =
        MutableLiveData(
            if (Firebase.remoteConfig.getBoolean("isDefaultChartPro")) {
                tradingChartInteractor.proChartUrl(symbolCode)
            } else {
                tradingChartInteractor.chartUrl(symbolCode)
            })
    private val chartStateLiveData = MutableLiveData<ChartUrlState>()
    val chartStateSource = chartStateLiveData
    val priceState = MutableLiveData<PriceState>()
    val priceStateLiveData = priceState
    val positionState = MutableLiveData<PositionState>()
    val positionStateLiveData = positionState
    val orderState = MutableLiveData<OrdersState>()
    val orderStateLiveData = orderState
    val timerText = MutableLiveData<Pair<String, String>>(Pair("\$300", ""))
    val timerTextLiveData = timerText
    val bannerState = MutableLiveData<TradingBannerState>()
    val bannerStateLiveData = bannerState
    val proBannerTrigger = SingleLiveEvent<Boolean>()

    // The interactors under the names the trading page uses.
    val symbolInformationInteractor: SymbolWatcher get() = cfdSymbolInformationInteractor
    val positionsInteractor: ActiveSymbolHandler get() = cfdPositionsInteractor

    /**
     * Texts and colours of the position block (TradingUpdateHandler).
     */
    val resourcesProvider: ResourcesProvider get() = tradingStateInteractor!!

    /**
     * Errors of the price and position streams; no screen shows them.
     */
    val errorState = MutableLiveData<Throwable>()

    /**
     * Seconds left of the video-bonus cooldown when the countdown (re)starts.
     */
    var countdownStartMillis: Long
        get() = coolDownTimeLeft
        set(value) { coolDownTimeLeft = value }

    /**
     * Context of the bonus refresh coroutine: errors go to BaseViewModel.errorEvent.
     */
    val baseContext get() = launchContext

    init {
        val scheduler = rxSchedulersProvider.ui
        // hide() keeps subscribers from reaching the underlying source, and observeOn moves
        // emissions to the UI scheduler before the handlers see them.
        val symbolSource = cfdSymbolInformationInteractor.symbolRates.hide().observeOn(scheduler)
        // Bid and ask go to the Sell and Buy buttons (TradingUpdateHandler kinds 0 and 1).
        val symbolObserver = symbolSource.subscribe(
            TradingUpdateHandler(this, 0),
            TradingUpdateHandler(this, 1),
        )
        disposables.add(symbolObserver)

        val positionsSource = cfdPositionsInteractor.positions.hide().observeOn(scheduler)
        // The value handler and the error handler of the positions stream are separate
        // TradingUpdateHandler instances, told apart only by the number passed with this view
        // model.
        val positionsObserver = positionsSource.subscribe(
            TradingUpdateHandler(this, 2),
            TradingUpdateHandler(this, 3),
        )
        disposables.add(positionsObserver)

        // The pro banner fires once. The flag is cleared and saved right after the trigger is set,
        // so view models created later find it false.
        preferencesContainer.apply {
            if (preferences.showProBanner) {
                proBannerTrigger.value = true
                preferences.showProBanner = false
                savePreferences()
            }
        }
    }

    /**
     * Builds the bonus button text as a pair of amount and timer. With secondsLeft at 0 or below,
     * the timer part is empty, which gives ("$300", ""), the same as the initial value. With a
     * positive value, the timer part comes from formatHourMinSec with the "(%02d:%02d)" pattern.
     * postValue lets callers use any thread.
     */
    fun updateCountdown(secondsLeft: Long) {
        val text = when {
            secondsLeft > 0 -> "$" + defaultAmount.toString() to secondsLeft.formatHourMinSec("(%02d:%02d)")
            else -> "$" + defaultAmount.toString() to ""
        }
        timerText.postValue(text)
    }

}
