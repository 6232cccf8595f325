/*
 * Pages through the trade history of one symbol, whose code comes from the saved-state arguments.
 * refresh restarts at page 0 and loadMore asks for the next page. Both go through loadPage, which
 * sets loading, starts the request with loadTradesHistory and takes the first page the history
 * interactor emits. It hands that page to TourneyTradesPageCallback on the main scheduler. The
 * paging position lives in content inside SavedStateHandle.
 */
package com.soldetra.cryptotradingacademy.feature.tourney.fragments.trades

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.soldetra.cryptotradingacademy.models.TradesHistoryContent
import base.BaseViewModel
import core.AppSchedulers
import core.SingleLiveEvent
import androidx.lifecycle.LiveData
import tasks.loadTradesHistory
import app.rx.TourneyTradesPageCallback
import app.time.mapper.TradeOrderMapper
import app.trading.model.PositionObserver

class TourneyTradesViewModel(
    val schedulers: AppSchedulers,
    private val savedStateHandle: SavedStateHandle,
    val tradesInteractor: TradeOrderMapper,
    val historyInteractor: PositionObserver
) : BaseViewModel() {

    val symbolCode = savedStateHandle.get<String>("ARG_SYMBOL_CODE")

    val trades = MutableLiveData<List<*>>()

    val loading = MutableLiveData<Boolean>()

    var bannerShown = false
    val needToShowBanner = savedStateHandle.getLiveData<Boolean>("ARG_NEED_TO_SHOW_BANNER")

    override fun onCleared() {
        super.onCleared()
        historyInteractor.subscriptions.clear()
        historyInteractor.pageSubscriptions.clear()
        historyInteractor.stop()
    }

    /**
     * Read anew from SavedStateHandle on each access, with a default TradesHistoryContent when
     * nothing is stored. Callers change it only by assigning a copy, as refresh does.
     */
    var content: TradesHistoryContent
        get() = savedStateHandle.get<TradesHistoryContent>("KEY_CONTENT") ?: TradesHistoryContent()
        set(value) { savedStateHandle["KEY_CONTENT"] = value }

    /**
     * Failures of the trade history requests; the screen shows them.
     */
    val errors = SingleLiveEvent<Throwable>()
    val errorEvents: LiveData<Throwable> = errors

    /**
     * Pull to refresh: the history again from page 0.
     */
    fun refresh() {
        content = content.copy(currentTradesPage = 0, totalTradesPage = 1)
        loadPage(0)
    }

    /**
     * The next page, while one exists and no page is loading.
     */
    fun loadMore() {
        val current = content
        // Example: with currentTradesPage 2 and totalTradesPage 3, the next page would be 3, which
        // is not below 3, so nothing loads.
        if (loading.value == true || current.currentTradesPage + 1 >= current.totalTradesPage) return
        loadPage(current.currentTradesPage + 1)
    }

    private fun loadPage(page: Int) {
        loading.value = true
        loadTradesHistory(historyInteractor, page, symbolCode)
        disposables.add(
            historyInteractor.pages()
                .observeOn(schedulers.main)
                .firstOrError()
                .subscribe(TourneyTradesPageCallback(this, 0), TourneyTradesPageCallback(this, 1))
        )
    }
}
