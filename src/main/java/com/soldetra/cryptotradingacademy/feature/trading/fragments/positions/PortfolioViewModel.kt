package com.soldetra.cryptotradingacademy.feature.trading.fragments.positions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import base.BaseViewModel
import app.listadapter.ListItem
import com.soldetra.cryptotradingacademy.feature.cfd.models.CfdPosition
import com.soldetra.cryptotradingacademy.feature.cfd.models.SymbolState
import io.reactivex.rxjava3.core.Observable

import core.AppSchedulers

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
        val source =
            Observable.combineLatest(
                cfdPositionsInteractor.positions.hide(),
                symbolInformationInteractor.allSymbols.hide(),
            ) { positions, symbols -> positions to symbols }
                .observeOn(rxSchedulersProvider.ui)

        // Both the value and the error handler post HasPositions, so the screen ends in the same
        // state whether the combined stream emits or fails; the pair becomes the position rows.
        val observer = source.subscribe(
            { pair ->
                positionsState.postValue(PortfolioState.HasPositions())
                showPositions(pair.first as List<CfdPosition>, pair.second as List<SymbolState>)
            },
            { _: Throwable ->
                positionsState.postValue(PortfolioState.HasPositions())
            },
        )
        disposables.add(observer)
    }

    /**
     * The position rows: a letter header per leading letter, then lots • coin volume, USD volume
     * and PnL% (PnL) in green or red (TradeOrderMapperImpl.mapPositions).
     */
    val result = MutableLiveData<List<ListItem>>()

    /**
     * True while there is no open position: the fragment shows its empty placeholder.
     */
    val loadingViewData = MutableLiveData<Boolean>()

    @Suppress("UNCHECKED_CAST")
    private fun showPositions(positions: List<CfdPosition>, symbols: List<SymbolState>) {
        result.value = portfolioInteractor!!.mapPositions(ArrayList(positions), symbols) as List<ListItem>
        loadingViewData.value = positions.isEmpty()
    }

    /**
     * Resume: the positions of every symbol (POSITION_SUBSCRIBE for all) and the symbol list.
     */
    fun registerListeners() {
        symbolInformationInteractor.refreshOnResume()
        symbolInformationInteractor.subscribeAccount()
        cfdPositionsInteractor.onStart()
        cfdPositionsInteractor.setSymbol(null)
    }

    /**
     * Pause: the position and symbol subscriptions are released.
     */
    fun unregisterListeners() {
        cfdPositionsInteractor.onStop()
        symbolInformationInteractor.unbind()
    }

    /**
     * The tab shown again (show/hide does not resume it): the subscriptions are made again.
     */
    fun refreshData() {
        unregisterListeners()
        registerListeners()
    }
}
