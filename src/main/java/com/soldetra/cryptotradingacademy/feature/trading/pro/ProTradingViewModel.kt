/*
 * Backs the pro trading screen. It builds the pro chart URL for the symbol from EXTRA_SYMBOL_CODE
 * and keeps the latest SymbolState from the symbol information stream. It turns Buy and Sell taps
 * into an order request plus an analytics event. All three subscriptions are made in init on the
 * UI scheduler and added to disposables, and their error handlers drop errors. Orders cannot be
 * placed until a first SymbolState has arrived.
 */
package com.soldetra.cryptotradingacademy.feature.trading.pro

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.soldetra.cryptotradingacademy.feature.cfd.models.SymbolState

import base.BaseViewModel

import core.AppSchedulers
import core.SingleLiveEvent

import app.model2.OrderSide
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdPosition
import io.reactivex.rxjava3.core.Observable

import resources.ResourcesProvider
import app.analytics.TrackerGroup

import app.trading.model.ActiveSymbolHandler
import app.trading.model.OrderRepository
import app.trading.model.SymbolWatcher

import app.symbol.ChartUrlBuilder

import app.trade.TradeEvent as OrderRequest

class ProTradingViewModel(
    rxSchedulersProvider: AppSchedulers,
    tradingChartInteractor: ChartUrlBuilder,
    val savedStateHandle: SavedStateHandle,
    val ordersInteractor: OrderRepository,
    val cfdSymbolInformationInteractor: SymbolWatcher,
    val cfdPositionsInteractor: ActiveSymbolHandler,
    private val analyticsInteractor: TrackerGroup,
    private val tradingEventTracker: ResourcesProvider?,
) : BaseViewModel() {

    val symbolCode = savedStateHandle.get<String>("EXTRA_SYMBOL_CODE")!!
    /**
     * Null until the symbol stream emits, and placeOrder does nothing while it is null.
     */
    var selectedSymbol: SymbolState? = null
    val orderEvents = MutableLiveData<Unit>()
    val orderEventsLiveData = orderEvents
    private val orderRequests = SingleLiveEvent<OrderRequest>()
    val orderRequestsLiveData = orderRequests
    val chartState = MutableLiveData(tradingChartInteractor.proChartUrl(symbolCode))
    private val priceState = MutableLiveData<PriceState>()
    val priceStateLiveData = priceState
    private val positionState = MutableLiveData<PositionState>()
    val positionStateLiveData = positionState
    private val balanceState = MutableLiveData<BalanceState>()
    val balanceStateLiveData = balanceState
    private val bannerState = MutableLiveData<TradingBannerState>()
    val bannerStateLiveData = bannerState

    init {
        val scheduler = rxSchedulersProvider.ui

        // The unchecked cast makes construction fail with ClassCastException if symbolInformation
        // is not an Observable. observeOn writes selectedSymbol on the UI thread, the same thread
        // the click handlers that call placeOrder run on.
        val currentSymbolSource = (cfdSymbolInformationInteractor.symbolInformation as Observable<SymbolState>).hide().observeOn(scheduler)
        val currentSymbolObserver = currentSymbolSource.subscribe(
            { symbol: SymbolState -> selectedSymbol = symbol },
            { _: Throwable -> },
        )
        disposables.add(currentSymbolObserver)

        val symbolInformationSource = (cfdSymbolInformationInteractor.symbolInformation as Observable<SymbolState>).hide().observeOn(scheduler)
        val symbolInformationObserver = symbolInformationSource.subscribe(
            { _: Any -> },
            { _: Throwable -> },
        )
        disposables.add(symbolInformationObserver)

        val positionsSource = (cfdPositionsInteractor.positions as Observable<List<CfdPosition>>).hide().observeOn(scheduler)
        val positionsObserver = positionsSource.subscribe(
            { _: Any -> },
            { _: Throwable -> },
        )
        disposables.add(positionsObserver)
    }

    /**
     * For example, a Buy tap after a symbol has arrived sets an OrderRequest of BUY with that
     * symbol's code, its lotSize and false, which the activity turns into the deal dialog. It then
     * logs assetTradingDidTapBuy with isTournament false and the symbol code.
     */
    fun placeOrder(buy: Boolean) {
        selectedSymbol?.let {
            orderRequests.value = (OrderRequest(if (buy) OrderSide.BUY else OrderSide.SELL, it.symbolCode, it.lotSize, false))
            analyticsInteractor.trackEvent(
                if (buy) "assetTradingDidTapBuy" else "assetTradingDidTapSell",
                mapOf("isTournament" to false, "symbol" to it.symbolCode)
            )
        }
    }

}
