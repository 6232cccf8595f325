package com.soldetra.cryptotradingacademy.feature.tourney.trading.symbol

import app.analytics.TrackerGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.i0_2
import app.symbol.ChartUrlBuilder
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.soldetra.cryptotradingacademy.feature.cfd.models.SymbolState
import app.trading.model.OrderRepository
import app.trading.model.SymbolWatcher
import providers.AppSchedulers
import app.trading.LotSizeInfo
import app.model2.OrderSide
import viewmodel.BaseViewModel

/**
 * Tracks the live state of one tournament symbol. It turns buy and sell taps into trade events and
 * analytics.
 */
class ElveRaDetailsViewModel(
    rxSchedulersProvider: AppSchedulers,
    val savedStateHandle: SavedStateHandle,
    val ordersInteractor: OrderRepository,
    val cfdSymbolInformationInteractor: SymbolWatcher,
    val analyticsInteractor: TrackerGroup,
    chartInteractor: ChartUrlBuilder
) : BaseViewModel() {

    /**
     * Null until the first state arrives, and again after a stream error. Trade and tracking calls
     * do nothing while it is null.
     */
    private var symbolState: SymbolState? = null

    private var loaded = false

    /**
     * Backed by the saved-state key, so the chosen page outlives process recreation.
     */
    val activePage = savedStateHandle.getLiveData<Int>("EXTRA_ACTIVE_PAGE")

    private val mutableState = MutableLiveData<SymbolState>()
    val state: LiveData<SymbolState> = mutableState

    private val mutableTradeEvent = MutableLiveData<LotSizeInfo>()
    val tradeEvent: LiveData<LotSizeInfo> = mutableTradeEvent

    private val mutableChartPro = MutableLiveData<Boolean>()

    private val mutableChartRefresh = i0_2<Unit>(1)
    val chartRefresh = mutableChartRefresh

    private val mutableOrderRefresh = i0_2<Unit>(1)
    val orderRefresh = mutableOrderRefresh

    init {
        // States are observed on the main thread because handleSymbolState uses setValue, which
        // LiveData allows only there.
        disposables.add(
            qg.i_2(
                cfdSymbolInformationInteractor.symbolStateSource.observe()
                    .observeOn(rxSchedulersProvider.mainThread())
            ).subscribe(::handleSymbolState, ::handleSymbolStateError)
        )

        mutableChartPro.postValue(
            !Firebase.remoteConfig.getBoolean("isDefaultChartPro")
        )
    }

    /**
     * The side, code and lot size come from the latest state. postValue lets callers on any thread
     * use this. Rapid calls may be merged into the last value.
     */
    fun placeTrade(isBuy: Boolean) {
        symbolState?.let {
            mutableTradeEvent.postValue(
                LotSizeInfo(
                    if (isBuy) OrderSide.BUY else OrderSide.SELL,
                    it.symbolCode,
                    it.lotSize
                )
            )

            analyticsInteractor.trackEvent(
                if (isBuy) {
                    "assetTradingDidTapBuy"
                } else {
                    "assetTradingDidTapSell"
                },
                mapOf(
                    "isTournament" to true,
                    "symbol" to it.symbolCode
                )
            )
        }
    }

    private fun handleSymbolState(state: SymbolState) {
        loaded = true
        symbolState = state

        mutableState.value = state
    }

    /**
     * An Rx error ends this subscription, so no later states arrive. The last value already in
     * state stays visible.
     */
    private fun handleSymbolStateError(throwable: Throwable) {
        loaded = false
        symbolState = null
    }

    fun trackOrdersPresented() {
        symbolState?.let {
            analyticsInteractor.trackEvent(
                "assetOrdersDidPresent",
                mapOf(
                    "isTournament" to true,
                    "symbol" to it.symbolCode
                )
            )
        }
    }

    fun trackTradesPresented() {
        symbolState?.let {
            analyticsInteractor.trackEvent(
                "assetTradesDidPresent",
                mapOf(
                    "isTournament" to true,
                    "symbol" to it.symbolCode
                )
            )
        }
    }
}
