package com.soldetra.cryptotradingacademy.feature.staking.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import core.BaseViewModel
import kotlinx.coroutines.Job
import repository.RemoteRepository
import staking.StakingTab

internal class StakingViewModel(
    private val remoteRepository: RemoteRepository,
) : BaseViewModel() {

    private var loadJob: Job? = null

    /**
     * The pools tab is selected on start. Loading starts false, unlike the fragment models.
     */
    private val selectedTab = MutableLiveData<StakingTab?>(StakingTab.POOLS)
    private val loadingState = MutableLiveData<Boolean?>(false)

    val selectedTabLive: LiveData<StakingTab?> = selectedTab
    val loadingLive: LiveData<Boolean?> = loadingState
}
