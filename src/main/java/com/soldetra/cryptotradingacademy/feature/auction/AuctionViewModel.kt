package com.soldetra.cryptotradingacademy.feature.auction

import app.analytics.TrackerGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.i0_2
import androidx.lifecycle.viewModelScope
import cooldown.RewardedCoolDownInteractor
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import providers.AppSchedulers
import providers.DispatchersProvider
import app.coroutine.RemoteRepository
import app.trading.model.ConnectionController
import utils.formatCoolDownMillis
import viewmodel.BaseViewModel

class AuctionViewModel @Inject constructor(
    rxSchedulersProvider: AppSchedulers,
    private val remoteRepository: RemoteRepository,
    val cfdTradeBalanceInteractor: ConnectionController,
    private val dispatchersProvider: DispatchersProvider,
    private val repository: RemoteRepository,
    val analyticsInteractor: TrackerGroup,
    val rewardedCoolDownInteractor: RewardedCoolDownInteractor,
) : BaseViewModel() {

    private var updateJob: Job? = null
    private var auctionLeftTimeMillis = 0L

    private var timerJob: Job? = null
    private var remainingCoolDown = 0L

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableError = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = mutableError

    private val mutableContent = MutableLiveData<Boolean>()
    val content: LiveData<Boolean> = mutableContent

    private val mutableStatus = i0_2(1)
    val status: i0_2 = mutableStatus

    private val mutableBonusLabel = MutableLiveData<Pair<String, String>>(
        Pair("$300", "")
    )
    val bonusLabel: LiveData<Pair<String, String>> = mutableBonusLabel

    private val mutableBalance = i0_2(1)
    val balance: i0_2 = mutableBalance

    private val mutableCanWatchAd = MutableLiveData<Boolean>()
    val canWatchAd: LiveData<Boolean> = mutableCanWatchAd

    init {
        loadData()
        observeData(rxSchedulersProvider)
    }

    /**
     * This runs on the io dispatcher, so results are posted rather than set. content is true only
     * when the repository reports the auction as available.
     */
    private fun loadData() {
        viewModelScope.launch(exceptionHandler + dispatchersProvider.io) {
            mutableLoading.postValue(true)
            mutableContent.postValue(repository.isAuctionAvailable())
            mutableLoading.postValue(false)
        }
    }

    /**
     * Each successful balance emission clears the error flag and a failure sets it. Because
     * results are observed on the main thread, value is set directly.
     */
    private fun observeData(rxSchedulersProvider: AppSchedulers) {
        disposables.add(
            cfdTradeBalanceInteractor.balanceRepository.loadBalance()
                .observeOn(rxSchedulersProvider.mainThread)
                .hide()
                .subscribe({ mutableError.value = false }, { mutableError.value = true })
        )
    }

    /**
     * The label is refreshed at once. A countdown starts only while a cooldown remains, and any
     * earlier timer is cancelled so repeated resumes never run two loops.
     */
    fun updateTimerValue() {
        remainingCoolDown = rewardedCoolDownInteractor.getLeftTimeMillis()
        updateBonusLabel(remainingCoolDown)
        if (remainingCoolDown > 0L) {
            timerJob?.cancel()
            timerJob = viewModelScope.launch {
                // Each second the loop re-reads the remaining time from the interactor instead of
                // subtracting locally. It stops once that time is no longer positive, and then
                // enables the ad button.
                while (remainingCoolDown > 0L) {
                    delay(1000L)
                    remainingCoolDown = rewardedCoolDownInteractor.getLeftTimeMillis()
                    updateBonusLabel(remainingCoolDown)
                }
                mutableCanWatchAd.value = true
            }
            // This branch only runs when remainingCoolDown > 0, so this sets false and disables
            // the button until the loop finishes.
            mutableCanWatchAd.value = remainingCoolDown == 0L
        }
    }

    /**
     * The first part is always "$300". While time remains, the second part holds the formatted
     * cooldown in parentheses. Otherwise it is empty.
     */
    fun updateBonusLabel(leftTimeMillis: Long) {
        mutableBonusLabel.value =
            if (leftTimeMillis > 0L) Pair(
                "$300",
                formatCoolDownMillis(leftTimeMillis, "(%02d:%02d)")
            )
            else Pair("$300", "")
    }
}
