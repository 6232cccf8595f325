package com.soldetra.cryptotradingacademy.feature.trading.fragments.positions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import viewmodel.BaseViewModel

import repository.AppSchedulers

import app.trading.model.ActiveSymbolHandler
import app.trading.model.LoadingObserver
import app.trading.model.SymbolWatcher

import app.time.mapper.TradeOrderMapperImpl

class PortfolioViewModel(
    rxSchedulersProvider: AppSchedulers,
    private val savedStateHandle: SavedStateHandle,
    private val cfdPositionsInteractor: ActiveSymbolHandler,
    watchInteractor: LoadingObserver,
    private val symbolInformationInteractor: SymbolWatcher,
    private val portfolioInteractor: TradeOrderMapperImpl?,
) : BaseViewModel() {

    val positionsState = MutableLiveData<PortfolioState>()
    /**
     * This is the same object as positionsState, not a read-only view, so anything holding it can
     * also post values.
     */
    val positionsLiveData = positionsState

    init {
        // Positions are combined with the symbol information before being delivered on the UI scheduler
        val source = qg.i_2(
            gg.b_2.a(
                cfdPositionsInteractor.positions.b(),
                symbolInformationInteractor.allSymbols.b(),
            ) { positions, symbols -> positions to symbols }
                .i(rxSchedulersProvider.ui)
        )
        // Both the value and the error handler post HasPositions, so the screen ends in the same
        // state whether the combined stream emits or fails. The positions/symbols pair itself is
        // never read.
        val observer = wg.b_2(
            { _: Any ->
                positionsState.k(PortfolioState.HasPositions())
            },
            { _: Throwable ->
                positionsState.k(PortfolioState.HasPositions())
            },
        )
        source.g(observer)
        disposables.c(observer)
    }
}
