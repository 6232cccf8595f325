/*
 * Keeps the staking pools in a map keyed by pool id and turns it into formatted rows for the pools
 * page. At creation it subscribes to the interactor's pool stream on the main scheduler, and each
 * emission replaces the whole state and rebuilds the rows. It also starts one pool load on the io
 * scheduler, whose end clears the loading flag and rebuilds the rows from whatever state is held
 * then. Errors from both go to errorEvents, and a tapped row is looked up by id and sent to the
 * page as a one-time event.
 */
package com.soldetra.cryptotradingacademy.feature.staking.fragment.pools

import app.analytics.TrackerGroup as AnalyticsInteractor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import base.BaseViewModel
import core.ErrorHandler
import core.SingleLiveEvent
import formatters.StakingPoolFormatter
import interactor.StakingPoolsInteractor
import items.PoolItem
import kotlinx.coroutines.Job
import app.language.LanguageInteractor
import core.AppSchedulers as RxSchedulersProvider
import app.coroutine.RemoteRepository
import com.soldetra.cryptotradingacademy.models.StakingPool
import staking.PoolsState

class StakingPoolsViewModel(
    rxSchedulersProvider: RxSchedulersProvider,
    savedStateHandle: SavedStateHandle,
    private val remoteRepository: RemoteRepository,
    private val stakingPoolsInteractor: StakingPoolsInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    private val languageInteractor: LanguageInteractor,
) : BaseViewModel() {

    private var loadJob: Job? = null

    /**
     * Starts with no pools, so rows built before the first emission are an empty list and isEmpty
     * reports true.
     */
    private var poolsState: PoolsState = PoolsState(
        emptyMap(),
        System.currentTimeMillis(),
    )

    private val poolItems = MutableLiveData<Map<String, PoolItem>>()
    /**
     * Starts true so the page shows a spinner until the pool load ends; doFinally clears it on
     * success, failure or disposal alike.
     */
    private val loading = MutableLiveData(true)
    private val messages = MutableLiveData<Any?>()
    private val events = SingleLiveEvent<Any?>()
    private val errorHandler = ErrorHandler(this)

    /**
     * The maps built here are insertion-ordered, so the rows keep the order in which the stream
     * emitted the pools.
     */
    val items = poolItems.map { it.values.toList() }

    val loadingLive: LiveData<Boolean> = loading
    val eventsLive: LiveData<Any?> = events
    val messagesLive: LiveData<Any?> = messages

    init {
        disposables.add(
            stakingPoolsInteractor.poolsSource
                .observeOn(rxSchedulersProvider.main)
                .subscribe({ pools ->
                    poolsState = PoolsState(pools.associateBy { it.id }, System.currentTimeMillis())
                    buildPoolItems()
                }, { errorEvents.postValue(it) })
        )
        disposables.add(
                stakingPoolsInteractor.repository.loadPools()
                    .subscribeOn(rxSchedulersProvider.io)
                    .observeOn(rxSchedulersProvider.main)
                    .doFinally { loading.postValue(false) }
            .subscribe(
                { buildPoolItems() },
                { errorEvents.postValue(it) },
            )
        )
    }

    /**
     * Reads the current language on every call, so a rebuild formats the rows in whatever language
     * is active then. postValue lets this run from any thread, but several posts made before the
     * main thread runs are delivered as the last one only.
     */
    fun buildPoolItems() {
        val newPoolItems = mutableMapOf<String, PoolItem>()
        val language = languageInteractor.currentLanguage()

        poolsState.pools.forEach { (poolHash, pool) ->
            newPoolItems[poolHash] = PoolItem(poolHash, StakingPoolFormatter.format(pool, language))
        }

        poolItems.postValue(newPoolItems)
    }

    val errorEvents get() = errorEvent

    // The names the pools page observes.
    val pools get() = items
    val isLoading get() = loadingLive
    val isEmpty: LiveData<Boolean> = poolItems.map { it.isEmpty() }
    val investEvent get() = eventsLive
    val commonEvent get() = errorEvent

    /**
     * The pool of the tapped row goes to the page, which opens the invest dialog for it.
     */
    fun onInvestInPoolClicked(item: PoolItem) {
        // An id that is no longer in the state sends no event; setting value directly needs the
        // main thread.
        poolsState.pools[item.poolId]?.let { pool: StakingPool -> events.value = pool }
    }

    /**
     * Asks the server how much is invested in each pool now (the rows' fill), once the pools are in.
     */
    fun refreshPoolBalances() {
        // Skips the request until at least one pool is held, since there are no rows to fill.
        if (poolsState.pools.isEmpty()) return
        disposables.add(
            stakingPoolsInteractor.repository.loadPoolBalances()
                .subscribe({}, { errorEvents.postValue(it) })
        )
    }
}
