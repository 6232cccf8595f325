package com.soldetra.cryptotradingacademy.feature.profile.own

import app.ads.CachedSource
import app.cfd.wrappers.CfdRepositoryWrapper
import app.trading.model.ConnectionController
import app.trading.model.PriceFeedHolder
import app.trading.model.TradingGateway
import com.soldetra.cryptotradingacademy.feature.cfd.models.PerformanceGraph
import core.AppSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions

// The names the other version's own-profile screens (ProfileActivity, FragmentNavigationProfile)
// give this version's balance stream (ConnectionController), performance graph (PriceFeedHolder)
// and the trading socket under them.

/** Opens the socket of the balance stream. */
fun ConnectionController.reset() = connect()

/** Listens to the balance and asks for it. */
fun ConnectionController.start() = loadHistory()

/** Asks for the balance again. */
fun ConnectionController.refresh() = gateway.dispose()

/** Stops the balance updates. */
fun ConnectionController.stop() = disconnect()

/** The trading socket client itself, beneath the stored copy the graph holder reads through. */
val PriceFeedHolder.client: TradingGateway
    get() = (gateway as? CfdRepositoryWrapper)?.delegate ?: gateway

val PriceFeedHolder.source: TradingGateway get() = gateway

/** Passes the graphs of the socket (the stored one first) to updates until disposables is cleared. */
fun PriceFeedHolder.observeUpdates() {
    disposables.add(gateway.observeQuotes().observeOn(schedulers.main)
        .subscribe({ updates.onNext(it as PerformanceGraph) }, Functions.ON_ERROR_MISSING))
}

/** Asks for the performance graph of the whole period. */
fun TradingGateway.start() = clearSelection()

fun TradingGateway.disconnect() = stopStreaming()

/**
 * One of the profile page's cached sources (FragmentNavigationProfile): observe() makes the view
 * model listen to it, once (a failure goes to onError); refresh() runs it again (the stored value,
 * then the server's). Both end when the view model clears disposables.
 */
class PageSource(
    private val cachedSource: CachedSource,
    private val schedulers: AppSchedulers,
    private val disposables: CompositeDisposable,
    private val onNext: (Any) -> Unit,
    private val onError: (Throwable) -> Unit,
) {
    private var listening: Disposable? = null

    fun observe() {
        if (listening == null) {
            listening = cachedSource.source.observeOn(schedulers.main).subscribe(onNext, onError)
            disposables.add(listening!!)
        }
    }

    fun refresh() {
        disposables.add(cachedSource.connect())
    }
}
