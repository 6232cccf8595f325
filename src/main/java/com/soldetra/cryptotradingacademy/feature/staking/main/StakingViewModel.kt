package com.soldetra.cryptotradingacademy.feature.staking.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import interactor.StakingRepository
import kotlinx.coroutines.Job
import app.coroutine.RemoteRepository
import staking.StakingTab

class StakingViewModel(
    private val remoteRepository: RemoteRepository,
    private val stakingRepository: StakingRepository,
) : BaseViewModel() {

    private var loadJob: Job? = null

    /**
     * The pools tab is selected on start. Loading starts false, unlike the fragment models.
     */
    private val selectedTab = MutableLiveData<StakingTab?>(StakingTab.POOLS)
    private val loadingState = MutableLiveData<Boolean?>(false)

    val selectedTabLive: LiveData<StakingTab?> = selectedTab
    val loadingLive: LiveData<Boolean?> = loadingState

    /** The tab to show (the screen's tab observer). */
    val chainsLiveData: LiveData<StakingTab?> get() = selectedTab

    /** The loading flag (the screen's loader observer). */
    val regionLiveData: LiveData<Boolean?> get() = loadingState

    /** The tab a new intent asks for (EXTRA_ACTIVE_PAGE). */
    val pageLiveData: MutableLiveData<StakingTab?> get() = selectedTab

    fun selectTab(tab: StakingTab) {
        if (selectedTab.value != tab) {
            selectedTab.value = tab
        }
    }

    /**
     * The staking tabs talk to the server over the trading socket: it is opened while the screen
     * is in front, and closed when it leaves unless another screen still listens to it.
     */
    fun onResume() {
        stakingRepository.connect()
    }

    fun onPause() {
        stakingRepository.disconnect()
    }
}
