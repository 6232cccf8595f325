package com.soldetra.cryptotradingacademy.feature.profile.own

import app.analytics.TrackerGroup
import androidx.appcompat.widget.ContentRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SingleLiveEvent
import io.reactivex.rxkotlin.subscribeBy
import app.referral.StateHolder
import threading.AccountRepository
import threading.AppSchedulers
import app.trading.model.ConnectionController
import app.trading.model.PriceFeedHolder
import app.ads.FlowHub
import viewmodel.BaseViewModel

/**
 * Screen state for the own profile. Every LiveData is written on the main scheduler, and balance
 * and statistics are requested once, in init.
 */
class ProfileViewModel(
    rxSchedulersProvider: AppSchedulers,
    dispatchersProvider: AccountRepository,
    private val cfdTradeBalanceInteractor: ConnectionController,
    private val tradingStatisticsInteractor: PriceFeedHolder,
    private val contentRepository: ContentRepository?,
    val analyticsInteractor: TrackerGroup,
    private val profileCacheRepository: StateHolder,
    private val userInfoCacheRepository: FlowHub
) : BaseViewModel() {

    companion object {
        /**
         * Shown when the balance request fails, and also the starting value of defaultBalance.
         */
        const val DEFAULT_BALANCE_LABEL = "$7,000"
    }

    private val _balance: MutableLiveData<String> = MutableLiveData()
    val balance = _balance

    private val _statistics: MutableLiveData<TradingStatisticsModel?> = MutableLiveData()
    val statistics = _statistics

    private val _winRate: MutableLiveData<Float> = MutableLiveData()
    val winRate = _winRate

    private val _totalTrades: MutableLiveData<Int> = MutableLiveData()
    val totalTrades = _totalTrades

    private val _profit: MutableLiveData<String> = MutableLiveData()
    val profit = _profit

    private val _loss: MutableLiveData<String> = MutableLiveData()
    val loss = _loss

    private val _followers: MutableLiveData<Int> = MutableLiveData()
    val followers = _followers

    private val _avatar: MutableLiveData<String?> = MutableLiveData()
    val avatar = _avatar

    private val _name: MutableLiveData<String?> = MutableLiveData()
    val name = _name

    /**
     * Starts at 0 so observers get a score before the first emission.
     */
    private val _score: MutableLiveData<Int?> = MutableLiveData(0)
    val score = _score

    private val _email: MutableLiveData<String?> = MutableLiveData()
    val email = _email

    private val _loadingState: MutableLiveData<Boolean> = MutableLiveData()
    val loadingState = _loadingState

    val defaultBalance: MutableLiveData<String> = MutableLiveData(DEFAULT_BALANCE_LABEL)

    private val _event = SingleLiveEvent<ProfileEvent>()
    val event = _event

    init {
        // Each request is single-shot. On error the balance falls back to the default label rather
        // than staying unset.
        disposables.add(
            cfdTradeBalanceInteractor.balanceRepository.getBalance()
                .observeOn(rxSchedulersProvider.main)
                .hide()
                .subscribeBy(
                    onSuccess = { _balance.value = it },
                    onError = { _balance.value = DEFAULT_BALANCE_LABEL }
                )
        )
        // A failed load posts null, so observers of statistics must handle a missing model.
        disposables.add(
            tradingStatisticsInteractor.statisticsRepository.getStatistics()
                .observeOn(rxSchedulersProvider.main)
                .hide()
                .subscribeBy(
                    onSuccess = { _statistics.value = it },
                    onError = { _statistics.value = null }
                )
        )
        // These observers are attached before the connect calls below, so values emitted once
        // connected reach them.
        observeSubject(
            publishSubject = userInfoCacheRepository.getUserCountState.subject,
            schedulers = rxSchedulersProvider,
            onNext = { _name.value = it }
        )
        observeSubject(
            publishSubject = userInfoCacheRepository.getMainChartState.subject,
            schedulers = rxSchedulersProvider,
            onNext = { _avatar.value = it }
        )
        observeSubject(
            publishSubject = profileCacheRepository.getUserCountState.subject,
            schedulers = rxSchedulersProvider,
            onNext = { _score.value = it }
        )
        observeSubject(
            publishSubject = profileCacheRepository.getMainChartState.subject,
            schedulers = rxSchedulersProvider,
            onNext = { _followers.value = it }
        )

        // The connection handles go into each repository's queue so that onCleared can clear them.
        userInfoCacheRepository.queue.add(userInfoCacheRepository.getUserCountState.connect())
        userInfoCacheRepository.queue.add(userInfoCacheRepository.getMainChartState.connect())

        profileCacheRepository.queue.add(profileCacheRepository.getMainChartState.connect())
        profileCacheRepository.queue.add(profileCacheRepository.getUserCountState.connect())
    }

    override fun onCleared() {
        super.onCleared()
        // Each whole queue is cleared, including anything else placed in it, not only the handles
        // added in init.
        profileCacheRepository.queue.clear()
        userInfoCacheRepository.queue.clear()
    }

}
