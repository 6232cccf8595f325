package com.soldetra.cryptotradingacademy.feature.daily.bonus

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.analytics.TrackerGroup
import app.coroutine.RemoteRepository
import app.bonus.DailyRewardMapper
import app.dailybonus2.load
import com.soldetra.cryptotradingacademy.feature.bonus.daily.models.ReceivedDailyReward
import kotlinx.coroutines.Dispatchers
import app.listadapter.ListItem as ListAdapterItem
import base.BaseViewModel
import kotlinx.coroutines.launch

class DailyBonusViewModel(
    val remoteRepository: RemoteRepository,
    val interactor: DailyRewardMapper?,
    val analyticsInteractor: TrackerGroup,
): BaseViewModel() {

    private val bonusStateMutable = MutableLiveData<List<ListAdapterItem>>()
    val bonusState: LiveData<List<ListAdapterItem>> = bonusStateMutable

    private val rewardEventMutable = MutableLiveData<ReceivedDailyReward>()
    val rewardEvent: LiveData<ReceivedDailyReward> = rewardEventMutable

    /**
     * Loading starts once per ViewModel instance, so configuration changes don't reload it.
     * Failures go to the inherited exceptionHandler. With a null interactor nothing loads, and
     * bonusState never gets a value.
     */
    init {
        viewModelScope.launch(exceptionHandler) {
            interactor?.load(this@DailyBonusViewModel)
        }
    }



    /**
     * The day cells; the loader and the claim post to it from the background.
     */
    val mutableBonusState: MutableLiveData<List<ListAdapterItem>> get() = bonusStateMutable

    /**
     * The reward just claimed, for the video screen that can multiply it.
     */
    val mutableRewardEvent: MutableLiveData<ReceivedDailyReward> get() = rewardEventMutable

    /**
     * Builds the day cells from the server's reward status (DI passes the mapper as interactor).
     */
    val rewardMapper: DailyRewardMapper get() = interactor!!

    /**
     * Where the claim runs: the background, with failures going to the error the screen shows.
     */
    val dispatcher = exceptionHandler + Dispatchers.IO

    val error: LiveData<Throwable?> get() = errorEvent
}
