package com.soldetra.cryptotradingacademy.feature.trading.fragments.trading

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.i0_2

import app.analytics.TrackerGroup

import viewmodel.BaseViewModel

import repository.AccountRepository
import repository.AppSchedulers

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
    private val repository: RemoteRepository,
    private val dispatchersProvider: AccountRepository,
    private val analyticsInteractor: TrackerGroup,
    private val rewardedCoolDownInteractor: TradingConfig,
) : BaseViewModel() {

    private var chartJob: rk.t1_2? = null
    private var coolDownTimeLeft = 0L
    private val defaultAmount = 300
    /**
     * The "!!" makes construction throw if the arguments lack "ARG_SYMBOL_CODE".
     */
    val symbolCode = savedStateHandle.b<String>("ARG_SYMBOL_CODE")!!
    val chartTrigger = i0_2(1)
    val chartTriggerLiveData = chartTrigger
    /**
     * The remote config flag is read once, at construction. A later change only takes effect in a
     * new instance.
     */
    private val chartState =
        MutableLiveData(
            if (Firebase.remoteConfig.getBoolean("isDefaultChartPro")) {
                tradingChartInteractor.proChartUrl(symbolCode)
            } else {
                tradingChartInteractor.chartUrl(symbolCode)
            })
    private val chartStateLiveData = MutableLiveData<ChartUrlState>()
    val chartStateSource = chartStateLiveData
    private val priceState = MutableLiveData<PriceState>()
    val priceStateLiveData = priceState
    private val positionState = MutableLiveData<PositionState>()
    val positionStateLiveData = positionState
    private val orderState = MutableLiveData<OrdersState>()
    val orderStateLiveData = orderState
    /**
     * The hard-coded "$300" matches defaultAmount and the text updateCountdown builds when no time
     * is left. Change both together.
     */
    val timerText = MutableLiveData<Pair<String, String>>(Pair("\$300", ""))
    val timerTextLiveData = timerText
    private val bannerState = MutableLiveData<TradingBannerState>()
    val bannerStateLiveData = bannerState
    val proBannerTrigger = i0_2(1)

    init {
        val scheduler = rxSchedulersProvider.ui
        val symbolSource = qg.i_2(cfdSymbolInformationInteractor.symbolInformation.b().i(scheduler))
        // Both handlers are empty, so values and errors from this stream change nothing on screen.
        val symbolObserver = wg.b_2(
            { _: Any -> },
            { _: Throwable -> },
        )
        symbolSource.g(symbolObserver)
        disposables.a(symbolObserver)

        val positionsSource = qg.i_2(cfdPositionsInteractor.positions.b().i(scheduler))
        val positionsObserver = wg.b_2(
            { _: Any -> },
            { _: Throwable -> },
        )
        positionsSource.g(positionsObserver)
        disposables.a(positionsObserver)

        preferencesContainer.apply {
            // The pro banner is triggered at most once. The flag is cleared and saved right after
            // triggering, so later instances skip it.
            if (preferences.showProBanner) {
                proBannerTrigger.j(true)
                preferences.showProBanner = false
                savePreferences()
            }
        }
    }

    /**
     * Positive secondsLeft gives ("$300", secondsLeft formatted with "(%02d:%02d)"). Zero or
     * negative gives ("$300", ""), which leaves the timer part empty.
     */
    fun updateCountdown(secondsLeft: Long) {
        val text = when {
            secondsLeft > 0 -> "$" + defaultAmount.toString() to secondsLeft.formatHourMinSec("(%02d:%02d)")
            else -> "$" + defaultAmount.toString() to ""
        }
        timerText.k(text)
    }

}
