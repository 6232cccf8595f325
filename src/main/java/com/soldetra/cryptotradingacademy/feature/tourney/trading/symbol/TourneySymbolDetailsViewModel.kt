/*
 * Holds the tournament symbol screen's state, fed by the symbolInformation stream of
 * cfdSymbolInformationInteractor. Each stream item becomes the cached SymbolState. That cached
 * state updates state for the toolbar and lets placeTrade and the two track methods act. Before
 * the first item, or after an error, those methods do nothing. placeTrade turns a Buy or Sell tap
 * into a trade event plus an analytics event, while activePage lives in the saved state handle so
 * the selected page survives recreation.
 */
package com.soldetra.cryptotradingacademy.feature.tourney.trading.symbol

import app.analytics.TrackerGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import core.SingleLiveEvent
import app.symbol.ChartUrlBuilder
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.soldetra.cryptotradingacademy.feature.cfd.models.SymbolState
import app.trading.model.OrderRepository
import app.trading.model.SymbolWatcher
import core.AppSchedulers
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import app.trading.LotSizeInfo
import app.model2.OrderSide
import base.BaseViewModel

class TourneySymbolDetailsViewModel(
    rxSchedulersProvider: AppSchedulers,
    val savedStateHandle: SavedStateHandle,
    val ordersInteractor: OrderRepository,
    val cfdSymbolInformationInteractor: SymbolWatcher,
    val analyticsInteractor: TrackerGroup,
    chartInteractor: ChartUrlBuilder
) : BaseViewModel() {

    /**
     * Cache of the last stream item, read by placeTrade and the track methods; null until the
     * first item arrives and again after an error.
     */
    private var symbolState: SymbolState? = null

    /**
     * Each item sets this to true and an error sets it to false.
     */
    var loaded = false

    /**
     * Backed by the saved state handle, so writes are stored under this key; with nothing stored
     * the LiveData has no value and its observers are not called.
     */
    val activePage = savedStateHandle.getLiveData<Int>("EXTRA_ACTIVE_PAGE")

    private val mutableState = MutableLiveData<SymbolState>()
    val state: LiveData<SymbolState> = mutableState

    private val mutableTradeEvent = SingleLiveEvent<LotSizeInfo>()
    val tradeEvent: LiveData<LotSizeInfo> = mutableTradeEvent

    val mutableChartPro = MutableLiveData<Boolean>()

    val mutableChartRefresh = SingleLiveEvent<Unit?>()
    val chartRefresh = mutableChartRefresh

    val mutableOrderRefresh = SingleLiveEvent<Unit?>()
    val orderRefresh = mutableOrderRefresh

    init {
        // observeOn moves delivery to the main thread, which handleSymbolState needs because it
        // calls setValue.
        disposables.add(
            ObservableHide(
                cfdSymbolInformationInteractor.symbolInformation
                    .observeOn(rxSchedulersProvider.mainThread())
            ).subscribe(::handleSymbolState, ::handleSymbolStateError)
        )

        // The remote flag is inverted: isDefaultChartPro true posts false, and false posts true.
        mutableChartPro.postValue(
            !Firebase.remoteConfig.getBoolean("isDefaultChartPro")
        )
    }

    fun placeTrade(isBuy: Boolean) {
        symbolState?.let {
            // postValue hands the event to the main thread later, so observers may receive it
            // after the analytics call below has run.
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
     * An error ends the Rx subscription, so no further items arrive and the cached state stays
     * null.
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

    /**
     * True once the rewarded ad unlocked the pro chart on this screen (TourneySymbolDetailsLayoutFactory branch
     * 0); the Go-to-Pro button then opens it without another ad.
     */
    var isPro = false

    /**
     * Like trackOrdersPresented, it sends nothing while no symbol state is cached.
     */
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
