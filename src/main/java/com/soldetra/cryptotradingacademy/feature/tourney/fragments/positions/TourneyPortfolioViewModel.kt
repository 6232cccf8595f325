/*
 * Keeps the list of tourney portfolio items for the screen by joining the positions stream with
 * the all-symbols stream through PositionsSymbolsPairer. The joined value arrives on the main
 * scheduler at a PortfolioUpdateHandler that is given this view model, and result and error are
 * the read-only views of mutableResult and mutableError.
 */
package com.soldetra.cryptotradingacademy.feature.tourney.fragments.positions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import core.AppSchedulers
import io.reactivex.rxjava3.core.Observable
import app.time.mapper.TradeOrderMapperImpl
import app.trading.model.ActiveSymbolHandler
import app.trading.model.LoadingObserver
import app.trading.model.SymbolWatcher
import app.tourney.portfolio.PortfolioUpdateHandler
import app.tourney.portfolio.PositionsSymbolsPairer
import app.listadapter.ListItem

class TourneyPortfolioViewModel(
    rxSchedulersProvider: AppSchedulers,
    val savedStateHandle: SavedStateHandle,
    val cfdPositionsInteractor: ActiveSymbolHandler,
    watchInteractor: LoadingObserver,
    val symbolInformationInteractor: SymbolWatcher,
    val tourneyInteractor: TradeOrderMapperImpl
) : BaseViewModel() {

    val mutableResult = MutableLiveData<List<ListItem>>()
    val result: LiveData<List<ListItem>> = mutableResult

    init {
        // Positions and symbol information are combined into one update
        val source = Observable.combineLatest(
                cfdPositionsInteractor.positions.hide(),
                symbolInformationInteractor.allSymbols.hide(),
                PositionsSymbolsPairer
            ).observeOn(rxSchedulersProvider.main)
        // Handler 0 is the onNext for each joined value and handler 1 is the onError.
        // combineLatest emits nothing until both streams have emitted once, then emits again
        // whenever either one does.
        val observer = source.subscribe(
            PortfolioUpdateHandler(this, 0),
            PortfolioUpdateHandler(this, 1)
        )
        disposables.addAll(observer)
    }

    /**
     * Failures of the positions and symbols streams; the screen shows them.
     */
    val mutableError = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = mutableError
}
