package com.soldetra.cryptotradingacademy.feature.tourney.fragments.trades

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.soldetra.cryptotradingacademy.models.TradesHistoryContent
import g7.BaseViewModel
import g8.AppSchedulers
import app.time.mapper.TradeOrderMapper
import app.trading.model.PositionObserver

class TourneyTradesViewModel(
    private val rxSchedulersProvider: AppSchedulers,
    private val savedStateHandle: SavedStateHandle,
    private val tradesInteractor: TradeOrderMapper,
    private val historyInteractor: PositionObserver
) : BaseViewModel() {

    /**
     * Unlike the trading screen, there is no !! here, so a missing ARG_SYMBOL_CODE leaves this
     * null rather than throwing.
     */
    private val symbolCode = savedStateHandle.b<String>("ARG_SYMBOL_CODE")

    val trades = MutableLiveData<List<TradesHistorySection>>()

    val loading = MutableLiveData<Boolean>()

    /**
     * A plain field, not kept in savedStateHandle, so it resets to false when the view model is
     * recreated.
     */
    var bannerShown = false
    val needToShowBanner = savedStateHandle.getLiveData<Boolean>("ARG_NEED_TO_SHOW_BANNER")

    /**
     * The interactor's subscriptions and connection are never added to disposables, so they must
     * be released here.
     */
    override fun onCleared() {
        super.onCleared()
        historyInteractor.tradesSubscription.dispose()
        historyInteractor.ordersSubscription.dispose()
        historyInteractor.connection.close()
    }

    fun getContent() = savedStateHandle.b<TradesHistoryContent>("KEY_CONTENT") ?: TradesHistoryContent()
}
