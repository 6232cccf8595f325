package com.soldetra.cryptotradingacademy.feature.daily.bonus

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.analytics.TrackerGroup
import app.coroutine.RemoteRepository
import app.dailybonus2.DailyBonusLoader
import app.listadapter.ListAdapterItem
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class DailyBonusViewModel(
    val remoteRepository: RemoteRepository,
    val interactor: DailyBonusLoader?,
    val analyticsInteractor: TrackerGroup,
): BaseViewModel() {

    private val bonusStateMutable = MutableLiveData<List<ListAdapterItem>>()
    val bonusState: LiveData<List<ListAdapterItem>> = bonusStateMutable

    private val rewardEventMutable = MutableLiveData<Unit>()
    val rewardEvent: LiveData<Unit> = rewardEventMutable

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


}
