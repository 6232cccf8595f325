/*
 * Builds the market list from two update streams: the updates of watchInteractor and the updates
 * of tickersInteractor. Each stream is subscribed with a pair of MarketDataHandler instances, one
 * for items and one for errors. handleCryptoListState and handleTickers both replace the whole
 * content list, so observers see the latest list set by either one. On clearing, the watch subject
 * is emptied and its gateway stops streaming.
 */
package com.soldetra.cryptotradingacademy.feature.trading.fragments.market

import app.shop.ContentRepository as p_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.soldetra.cryptotradingacademy.models.CoinsContent
import app.trading.model.BalanceObserver
import app.trading.model.LoadingObserver
import core.AppSchedulers
import base.BaseViewModel
import app.listadapter.ListItem
import app.market.MarketContentMapper
import app.market.MarketDataHandler

class MarketViewModel(
    rxSchedulersProvider: AppSchedulers,
    val savedStateHandle: SavedStateHandle,
    val watchInteractor: LoadingObserver,
    val tickersInteractor: BalanceObserver,
    val preferences: p_2?
) : BaseViewModel() {

    val mutableContent = MutableLiveData<List<ListItem>>()
    val content: LiveData<List<ListItem>> = mutableContent

    /**
     * Turns the saved symbols and tickers into the market rows (MarketDataHandler).
     */
    val contentMapper = MarketContentMapper()

    /**
     * Stream errors go to handleError, which drops them like the two streams above.
     */
    val errorHandler: BaseViewModel get() = this

    init {
        // The watch stream has no observeOn, so its handlers run on the thread it emits on; only
        // the tickers stream is moved to the main thread.
        disposables.addAll(
            watchInteractor.updates
                .subscribe(MarketDataHandler(this, 0), MarketDataHandler(this, 1)),
                tickersInteractor.updates
                    .observeOn(rxSchedulersProvider.mainThread())
            .subscribe(MarketDataHandler(this, 2), MarketDataHandler(this, 3))
        )
    }

    private fun handleCryptoListState(content: List<ListItem>) {
        // setValue must run on the main thread, and it replaces the list rather than merging with
        // ticker rows.
        mutableContent.value = content
    }

    private fun handleErrorState(throwable: Throwable) {
    }

    private fun handleTickers(content: List<ListItem>) {
        mutableContent.value = content
    }

    override fun handleError(throwable: Throwable?) {
    }

    fun getCoinsContent(): CoinsContent {
        // Returns a fresh CoinsContent when nothing is saved under KEY_CONTENT, so callers never
        // get null.
        val content = savedStateHandle.get<CoinsContent>("KEY_CONTENT")

        return content ?: CoinsContent()
    }

    override fun onCleared() {
        super.onCleared()

        // Runs after super.onCleared and stops the watch stream's source, since the view model no
        // longer needs it.
        with(watchInteractor) {
            subject.clear()
            gateway.stopStreaming()
        }
    }
}
