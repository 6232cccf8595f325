/*
 * Holds state for the symbol screen and subscribes to the symbol watcher's stream. The stream is
 * read on the io scheduler, and results reach two SymbolStateHandler callbacks on the main
 * scheduler. The view model keeps the latest SymbolState and turns user actions into LiveData
 * events and analytics calls. Trade taps, tutorial requests, errors and snackbars go through
 * SingleLiveEvent, while the active page and the order event are plain LiveData that give their
 * last value to each new observer. The trade tap and all tracking methods do nothing until
 * symbolState is set.
 */
package com.soldetra.cryptotradingacademy.feature.trading.symbol

import app.analytics.TrackerGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import core.SingleLiveEvent
import base.BaseViewModel
import app.symbol.ChartUrlBuilder
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.soldetra.cryptotradingacademy.feature.cfd.models.SymbolState
import symbol.details.SymbolStateHandler
import app.model2.OrderSide
import core.AppSchedulers
import app.trade.TradeEvent
import app.model2.TradingSection
import app.trading.model.OrderRepository
import app.trading.model.SymbolWatcher

class SymbolDetailsViewModel(
    rxSchedulersProvider: AppSchedulers,
    val savedStateHandle: SavedStateHandle,
    val ordersInteractor: OrderRepository,
    val cfdSymbolInformationInteractor: SymbolWatcher,
    val analyticsInteractor: TrackerGroup,
    chartInteractor: ChartUrlBuilder
) : BaseViewModel() {

    /**
     * Stays null until the stream delivers a state; onTradeTapped and the track methods check it
     * first.
     */
    var symbolState: SymbolState? = null
    /**
     * Passed into the next TradeEvent and then reset, so only one trade carries true each time it
     * is set.
     */
    var isFirstTrade = false
    var hasLoadedSymbol = false

    /**
     * Reads the saved-state entry under EXTRA_ACTIVE_PAGE, the key both of the activity's intent
     * builders write. A new value stored in the handle under that key reaches the observers.
     */
    val activePage: LiveData<TradingSection> =
        savedStateHandle.getLiveData("EXTRA_ACTIVE_PAGE")

    private val mutableOrderEvent = MutableLiveData<Any>()
    val orderEvent: LiveData<Any> = mutableOrderEvent

    private val mutableTradeEvent = SingleLiveEvent<TradeEvent>()
    val tradeEvent: LiveData<TradeEvent> = mutableTradeEvent

    private val mutableLoading = SingleLiveEvent<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    /**
     * Public and mutable so other code can change it; it starts as the negation of the remote
     * flag.
     */
    val mutableChartPro = MutableLiveData<Boolean>()

    val mutableError = SingleLiveEvent<Throwable>()
    val error: LiveData<Throwable> = mutableError

    val mutableSnackbar = SingleLiveEvent<Int>()
    val snackbar: LiveData<Int> = mutableSnackbar

    init {
        compositeDisposable.add(cfdSymbolInformationInteractor.symbolInformation
            .subscribeOn(rxSchedulersProvider.io)
            .observeOn(rxSchedulersProvider.main)
            .subscribe(
                SymbolStateHandler(this, 0),
                SymbolStateHandler(this, 1)
            ))

        // Inverted: a remote value of true leaves the pro chart off, and false turns it on.
        this.mutableChartPro.value = !Firebase.remoteConfig.getBoolean("isDefaultChartPro")
    }

    /**
     * The symbol's title (its description up to "/"), which SymbolStateHandler posts; the activity
     * shows it in the toolbar through orderEvent.
     */
    val description: MutableLiveData<Any> get() = mutableOrderEvent

    /**
     * Errors of the symbol stream (SymbolStateHandler); no screen shows them.
     */
    val errors = MutableLiveData<Throwable>()

    /**
     * Cleared when the pro-chart ad is dismissed (SymbolDetailsFactory kind 0), which also unlocks
     * the pro chart through hasLoadedSymbol.
     */
    val rewardedEvent = MutableLiveData<Any?>()

    /**
     * Sends the same event as trackTradesPresented, and like it is skipped while symbolState is
     * null.
     */
    fun onDealsShown() = trackTradesPresented()

    /**
     * The toolbar's tutorial item: the trading page shows its tutorial again (it observes loading).
     */
    fun showTutorial() {
        // Each tap sets true again; nothing here sets loading back to false.
        mutableLoading.value = true
    }

    fun onTradeTapped(isBuy: Boolean) {
        symbolState?.let {
            // Example: a buy tap with isFirstTrade true emits side BUY with the state's code, its
            // lot size and true. The next tap emits false.
            mutableTradeEvent.value = TradeEvent(
                side = if (isBuy) OrderSide.BUY else OrderSide.SELL,
                symbol = it.symbolCode,
                lotSize = it.lotSize,
                isFirstTrade = isFirstTrade
            )
            isFirstTrade = false

            // The event name follows the side, and isTournament is always false from this screen.
            val event = if (isBuy) "assetTradingDidTapBuy" else "assetTradingDidTapSell"
            val params = mapOf(
                "isTournament" to false,
                "symbol" to it.symbolCode
            )
            analyticsInteractor.trackEvent(event, params)
        }
    }

    fun trackOrdersPresented() {
        symbolState?.let {
            val params = mapOf(
                "isTournament" to false,
                "symbol" to it.symbolCode
            )
            analyticsInteractor.trackEvent("assetOrdersDidPresent", params)
        }
    }

    fun trackTradesPresented() {
        symbolState?.let {
            val params = mapOf(
                "isTournament" to false,
                "symbol" to it.symbolCode
            )
            analyticsInteractor.trackEvent("assetTradesDidPresent", params)
        }
    }
}
