/*
 * Backs the tournament pro-trading screen: it subscribes to the symbol, all-symbols and positions
 * streams on the UI scheduler and republishes them as LiveData for the activity. The screen's
 * symbol comes from the EXTRA_SYMBOL_CODE saved-state entry. It drives the chart URL, the binding
 * of the data sources on resume and the default picker index. The latest symbol state is cached so
 * that placeOrder can build a LotSizeInfo event and log the tap. onResume and onPause start and
 * stop the controllers in a set order.
 */
package com.soldetra.cryptotradingacademy.feature.tourney.trading.pro

import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.LiveData
import app.analytics.TrackerGroup
import base.BaseViewModel
import app.symbol.ChartUrlBuilder
import com.soldetra.cryptotradingacademy.feature.cfd.models.SymbolState
import app.model2.OrderSide
import app.trading.LotSizeInfo
import resources.ResourcesProvider
import core.AppSchedulers
import core.SingleLiveEvent
import app.trading.model.ActiveSymbolHandler as CfdPositionsController
import app.trading.model.CfdTradeController
import app.trading.model.SymbolWatcher

class TourneyProTradingViewModel(
    rxSchedulersProvider: AppSchedulers,
    tradingChartInteractor: ChartUrlBuilder,
    private val savedStateHandle: SavedStateHandle,
    private val ordersInteractor: CfdTradeController,
    private val cfdSymbolInformationInteractor: SymbolWatcher,
    private val cfdPositionsInteractor: CfdPositionsController,
    private val analyticsInteractor: TrackerGroup,
    private val resourcesProvider: ResourcesProvider?,
) : BaseViewModel() {

    /**
     * Holds the latest symbol state and is set only by the symbolInformation subscription.
     */
    private var symbolState: SymbolState? = null

    /**
     * Throws NullPointerException when the extra is absent; createIntent always sets it.
     */
    private val initialSymbolCode: String = savedStateHandle.get<String>("EXTRA_SYMBOL_CODE")!!

    private val mutableSelectedSymbolInfo = MutableLiveData<SymbolState>()
    val selectedSymbolInfo: LiveData<SymbolState> = mutableSelectedSymbolInfo

    private val mutableLotSizeInfo = SingleLiveEvent<LotSizeInfo>()
    val lotSizeInfo: LiveData<LotSizeInfo> = mutableLotSizeInfo

    /**
     * Built once, from the initial symbol code.
     */
    val chartUrl = MutableLiveData(tradingChartInteractor.buildChartUrl(initialSymbolCode))

    private val mutableHistoricalChartCallback = MutableLiveData<(WebView) -> Unit>()
    val historicalChartCallback: LiveData<(WebView) -> Unit> = mutableHistoricalChartCallback

    private val mutableLiveDataChartCallback = MutableLiveData<(WebView) -> Unit>()
    val liveDataChartCallback: LiveData<(WebView) -> Unit> = mutableLiveDataChartCallback

    private val mutableSelectedSymbolOptions = MutableLiveData<List<String>>()
    val selectedSymbolOptions: LiveData<List<String>> = mutableSelectedSymbolOptions

    private val mutableDefaultSelectionIndex = MutableLiveData<Int>()
    val defaultSelectionIndex: LiveData<Int> = mutableDefaultSelectionIndex

    init {
        val uiScheduler = rxSchedulersProvider.ui

        // An error is printed, and because RxJava ends a stream on error, no further updates
        // arrive from that source.
        compositeDisposable.add(
            cfdSymbolInformationInteractor.symbolInformation
                .observeOn(uiScheduler)
                .hide()
                .subscribe(
                    { state ->
                        symbolState = state
                        mutableSelectedSymbolInfo.value = state
                    },
                    { error -> error.printStackTrace() }
                )
        )

        compositeDisposable.add(
            cfdSymbolInformationInteractor.allSymbols.map { states -> states.map { it.symbolCode } }
                .observeOn(uiScheduler)
                .hide()
                .subscribe(
                    { symbols ->
                        mutableSelectedSymbolOptions.value = symbols
                        // indexOf gives the initial code's position. For example, codes [A, B, C]
                        // with B as the initial code yield 1, and the result is -1 when the code
                        // is absent.
                        mutableDefaultSelectionIndex.value = symbols.indexOf(initialSymbolCode)
                    },
                    { error -> error.printStackTrace() }
                )
        )

        // Each positions emission posts the same reload reference. setValue notifies observers
        // even for an equal value, so the chart reloads on every update.
        compositeDisposable.add(
            cfdPositionsInteractor.positions
                .observeOn(uiScheduler)
                .hide()
                .subscribe(
                    { mutableLiveDataChartCallback.value = WebView::reload },
                    { error -> error.printStackTrace() }
                )
        )
    }

    /**
     * Stops the three controllers while the screen is paused; onResume restarts each of them.
     */
    fun onPause() {

        ordersInteractor.release()
        cfdPositionsInteractor.pause()
        cfdSymbolInformationInteractor.unbind()
    }

    /**
     * Refreshes orders and symbol information first, then resumes positions and binds and watches
     * the initial symbol. It finally selects the symbol read again from the saved state, under the
     * same key as initialSymbolCode.
     */
    fun onResume() {

        ordersInteractor.refreshOrders()
        cfdSymbolInformationInteractor.refreshOnResume()
        cfdPositionsInteractor.resume()
        cfdSymbolInformationInteractor.bindSymbol(initialSymbolCode)
        cfdPositionsInteractor.watch(initialSymbolCode)
        cfdSymbolInformationInteractor.selectSymbol(savedStateHandle.get<String>("EXTRA_SYMBOL_CODE")!!)
    }

    fun placeOrder(isBuy: Boolean) {
        // Returns without effect before any symbol state has arrived.
        val symbolInfo = symbolState ?: return
        // The side comes from the tapped button, and the code and lot size come from the cached
        // state.
        mutableLotSizeInfo.value = LotSizeInfo(
            if (isBuy) OrderSide.BUY else OrderSide.SELL,
            symbolInfo.symbolCode,
            symbolInfo.lotSize
        )
        // Logs the tap with the tournament flag and the symbol code.
        analyticsInteractor.trackEvent(
            if (isBuy) "assetTradingDidTapBuy" else "assetTradingDidTapSell",
            mapOf(
                "isTournament" to true,
                "symbol" to symbolInfo.symbolCode
            )
        )
    }
}
