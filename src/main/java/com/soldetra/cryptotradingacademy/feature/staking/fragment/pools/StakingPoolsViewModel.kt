package com.soldetra.cryptotradingacademy.feature.staking.fragment.pools

import analytics.AnalyticsInteractor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import core.BaseViewModel
import core.ErrorHandler
import core.SingleLiveEvent
import formatters.StakingPoolFormatter
import interactor.StakingPoolsInteractor
import items.PoolItem
import kotlinx.coroutines.Job
import language.LanguageInteractor
import providers.RxSchedulersProvider
import repository.RemoteRepository
import staking.PoolsState

internal class StakingPoolsViewModel(
    rxSchedulersProvider: RxSchedulersProvider,
    savedStateHandle: SavedStateHandle,
    private val remoteRepository: RemoteRepository,
    private val stakingPoolsInteractor: StakingPoolsInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    private val languageInteractor: LanguageInteractor,
) : BaseViewModel() {

    private var loadJob: Job? = null

    private var poolsState: PoolsState = PoolsState(
        emptyMap(),
        System.currentTimeMillis(),
    )

    private val poolItems = MutableLiveData<Map<String, PoolItem>>()
    private val loading = MutableLiveData(true)
    private val messages = MutableLiveData<Any?>()
    private val events = SingleLiveEvent<Any?>()
    private val errorHandler = ErrorHandler(this)

    /**
     * The list follows the map's iteration order, and mutableMapOf keeps insertion order, so items
     * appear in poolsState.pools order.
     */
    val items = poolItems.map { it.values.toList() }

    val loadingLive: LiveData<Boolean> = loading
    val eventsLive: LiveData<Any?> = events
    val messagesLive: LiveData<Any?> = messages

    init {
        disposables.add(
            ji.j_2(
                stakingPoolsInteractor.repository.loadPools()
                    .subscribeOn(rxSchedulersProvider.io)
                    .observeOn(rxSchedulersProvider.main)
            ).subscribe(
                { buildPoolItems() },
                { errorEvents.postValue(it) },
            )
        )
    }

    /**
     * Rebuilds the whole item map from poolsState, one item per pool hash. It uses postValue, so
     * it can be called off the main thread. If several posts land before the main thread runs,
     * only the last map is delivered.
     */
    fun buildPoolItems() {
        val newPoolItems = mutableMapOf<String, PoolItem>()
        // The language is read once, so every item in one build is formatted in the same language.
        val language = languageInteractor.currentLanguage()

        poolsState.pools.forEach { (poolHash, pool) ->
            newPoolItems[poolHash] = PoolItem(poolHash, StakingPoolFormatter.format(pool, language))
        }

        poolItems.postValue(newPoolItems)
    }
}
