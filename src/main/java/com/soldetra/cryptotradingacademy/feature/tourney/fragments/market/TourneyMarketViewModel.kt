/*
 * Feeds the tournament market screen from two Rx streams. The updates of watchInteractor and of
 * tickersInteractor are each subscribed with a success Consumer and an error Consumer, built from
 * MarketDataHandler with distinct indices. Both subscriptions are kept in compositeDisposable.
 * Screen state is exposed as LiveData: coin content, market rows and one-shot stream errors, each
 * mutable holder paired with a read-only or aliased view. The saved coin content lives in
 * SavedStateHandle under KEY_CONTENT.
 */
package com.soldetra.cryptotradingacademy.feature.tourney.fragments.market

import app.shop.ContentRepository as CoinsHelper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.soldetra.cryptotradingacademy.models.CoinsContent
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.trading.model.BalanceObserver
import app.trading.model.LoadingObserver
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import androidx.lifecycle.LiveData
import app.listadapter.ListItem
import app.market.MarketContentMapper
import core.SingleLiveEvent
import tourney.market.MarketDataHandler
import core.AppSchedulers

@HiltViewModel
class TourneyMarketViewModel @Inject constructor(
    rxSchedulersProvider: AppSchedulers,
    val savedStateHandle: SavedStateHandle,
    val watchInteractor: LoadingObserver,
    val tickersInteractor: BalanceObserver,
    val coinsHelper: CoinsHelper?
) : BaseViewModel() {
    val coins: MutableLiveData<CoinsContent> = MutableLiveData()
    /**
     * Same object as coins, not a copy, so a value set through either one is seen through both.
     */
    val coinsLiveData: MutableLiveData<CoinsContent> = coins

    init {
        // Only ticker updates are moved to the main thread. watchInteractor's handlers run on
        // whatever thread its stream emits on.
        compositeDisposable.addAll(
            watchInteractor.updates.subscribe(
                Consumer(MarketDataHandler(this, 0)),
                Consumer(MarketDataHandler(this, 1))
            ),
            tickersInteractor.updates
                .observeOn(rxSchedulersProvider.mainThread)
                .subscribe(
                    Consumer(MarketDataHandler(this, 2)),
                    Consumer(MarketDataHandler(this, 3))
                )
        )
    }

    val coinsContent: CoinsContent
        get() {
            // When KEY_CONTENT is absent, a new empty CoinsContent is built on every read, so
            // changes made to that default are not kept in the saved state.
            val coinsContent: CoinsContent? = savedStateHandle["KEY_CONTENT"]
            return coinsContent ?: CoinsContent()
        }

    /**
     * The market rows built from the saved content (coin rows: price and % change of each symbol).
     */
    val coinsContentLive = MutableLiveData<List<ListItem>>()
    val marketItems: LiveData<List<ListItem>> = coinsContentLive

    val itemsMapper = MarketContentMapper()

    /**
     * Stream errors of the symbol and ticker subscriptions; the screen shows them.
     */
    val errors = SingleLiveEvent<Throwable>()
    val errorEvents: LiveData<Throwable> = errors

    fun currentContent(): CoinsContent = coinsContent
}
