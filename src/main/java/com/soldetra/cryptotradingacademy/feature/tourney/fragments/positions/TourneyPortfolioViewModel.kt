package com.soldetra.cryptotradingacademy.feature.tourney.fragments.positions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import g7.BaseViewModel
import g8.AppSchedulers
import gg.Observable
import app.time.mapper.TradeOrderMapperImpl
import app.trading.model.ActiveSymbolHandler
import app.trading.model.LoadingObserver
import app.trading.model.SymbolWatcher
import qg.ObservableWrapper
import wg.ActionObserver

class TourneyPortfolioViewModel(
    rxSchedulersProvider: AppSchedulers,
    private val savedStateHandle: SavedStateHandle,
    private val cfdPositionsInteractor: ActiveSymbolHandler,
    watchInteractor: LoadingObserver,
    private val symbolInformationInteractor: SymbolWatcher,
    private val tourneyInteractor: TradeOrderMapperImpl
) : BaseViewModel() {

    /**
     * The first value is always the positions and the second the symbols, as built by the combiner
     * below.
     */
    private val mutableResult = MutableLiveData<Pair<Any, Any>>()
    val result: LiveData<Pair<Any, Any>> = mutableResult

    init {
        // Positions and symbol information are combined into one update
        val source = ObservableWrapper(
            Observable.a(
                cfdPositionsInteractor.positions.observe(),
                symbolInformationInteractor.symbols.observe()
            ) { positions: Any, symbols: Any ->
                positions to symbols
            }.i(rxSchedulersProvider.main)
        )
        // Success stores the positions-and-symbols pair, while the failure branch passes null
        // instead of a pair, so readers of result must handle null.
        val observer = ActionObserver(
            { mutableResult.k(it) },
            { mutableResult.k(null) }
        )
        source.g(observer)
        // Keeping the observer in disposables ties the subscription to this view model instead of
        // leaving it unreferenced.
        disposables.addAll(observer)
    }
}
