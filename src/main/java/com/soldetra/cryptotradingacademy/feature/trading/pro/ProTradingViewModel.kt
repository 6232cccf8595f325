package com.soldetra.cryptotradingacademy.feature.trading.pro

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.soldetra.cryptotradingacademy.feature.cfd.models.SymbolState

import viewmodel.BaseViewModel

import repository.AppSchedulers

import app.model2.OrderSide

import resources.ResourcesProvider
import app.analytics.TrackerGroup

import app.trading.model.ActiveSymbolHandler
import app.trading.model.OrderRepository
import app.trading.model.SymbolWatcher

import app.symbol.ChartUrlBuilder

import order.OrderRequest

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

    /**
     * The "!!" makes construction throw if the launching intent's extra is absent.
     */
    val symbolCode = savedStateHandle.b<String>("EXTRA_SYMBOL_CODE")!!
    /**
     * This stays null until currentSymbol first emits. Until then placeOrder does nothing.
     */
    var selectedSymbol: SymbolState? = null
    val orderEvents = MutableLiveData<Unit>()
    val orderEventsLiveData = orderEvents
    private val orderRequests = MutableLiveData<OrderRequest>()
    val orderRequestsLiveData = orderRequests
    /**
     * This is always the pro chart URL, with no remote config check.
     */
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

        // Only this stream updates state, keeping the latest symbol for placeOrder. Errors are
        // dropped, so the last known symbol stays in place.
        val currentSymbolSource = qg.i_2(cfdSymbolInformationInteractor.currentSymbol.b().i(scheduler))
        val currentSymbolObserver = wg.b_2(
            { symbol: SymbolState -> selectedSymbol = symbol },
            { _: Throwable -> },
        )
        currentSymbolSource.g(currentSymbolObserver)
        disposables.a(currentSymbolObserver)

        // The handlers here and for positions are empty, so their values and errors change
        // nothing.
        val symbolInformationSource = qg.i_2(cfdSymbolInformationInteractor.symbolInformation.b().i(scheduler))
        val symbolInformationObserver = wg.b_2(
            { _: Any -> },
            { _: Throwable -> },
        )
        symbolInformationSource.g(symbolInformationObserver)
        disposables.a(symbolInformationObserver)

        val positionsSource = qg.i_2(cfdPositionsInteractor.positions.b().i(scheduler))
        val positionsObserver = wg.b_2(
            { _: Any -> },
            { _: Throwable -> },
        )
        positionsSource.g(positionsObserver)
        disposables.a(positionsObserver)
    }

    /**
     * A tap before any symbol is selected sends no request and logs no event.
     */
    fun placeOrder(buy: Boolean) {
        selectedSymbol?.let {
            // The side follows the tapped button, and the code and lot size come from the selected
            // symbol.
            orderRequests.j(OrderRequest(if (buy) OrderSide.BUY else OrderSide.SELL, it.symbolCode, it.lotSize, false))
            // The event name differs by side, and "isTournament" is always false on this screen.
            analyticsInteractor.logEvent(
                if (buy) "assetTradingDidTapBuy" else "assetTradingDidTapSell",
                mapOf("isTournament" to false, "symbol" to it.symbolCode)
            )
        }
    }

}
