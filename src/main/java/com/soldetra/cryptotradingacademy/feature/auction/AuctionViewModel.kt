package com.soldetra.cryptotradingacademy.feature.auction

import app.analytics.TrackerGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import core.SingleLiveEvent
import app.auction.endAuctionSuspend
import app.auction.loadAuctionSuspend
import app.auction.placeBidSuspend
import market.auction.AuctionItem as AuctionItemUi
import androidx.lifecycle.viewModelScope
import config.TradingConfig as RewardedCoolDownInteractor
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import core.AppSchedulers
import core.AccountRepository as DispatchersProvider
import app.coroutine.RemoteRepository
import app.trading.model.ConnectionController
import utils.formatCoolDownMillis
import base.BaseViewModel

class AuctionViewModel @Inject constructor(
    rxSchedulersProvider: AppSchedulers,
    val remoteRepository: RemoteRepository,
    val cfdTradeBalanceInteractor: ConnectionController,
    private val dispatchersProvider: DispatchersProvider,
    private val repository: RemoteRepository,
    val analyticsInteractor: TrackerGroup,
    val rewardedCoolDownInteractor: RewardedCoolDownInteractor,
) : BaseViewModel() {

    var updateJob: Job? = null
    private var auctionLeftTimeMillis = 0L

    private var timerJob: Job? = null
    private var remainingCoolDown = 0L

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    val mutableError = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = mutableError

    private val mutableContent = MutableLiveData<Boolean>()
    val content: LiveData<Boolean> = mutableContent

    private val mutableStatus = SingleLiveEvent<String>()
    val status: SingleLiveEvent<String> = mutableStatus

    private val mutableBonusLabel = MutableLiveData<Pair<String, String>>(
        Pair("$300", "")
    )
    val bonusLabel: LiveData<Pair<String, String>> = mutableBonusLabel

    val mutableBalance = MutableLiveData<String>()
    val balance: LiveData<String> = mutableBalance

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
    fun loadData() {
        viewModelScope.launch(exceptionHandler + dispatchersProvider.io) {
            mutableLoading.postValue(true)
            try {
                mutableContent.postValue(repository.isAuctionAvailable())
                // An available lot is loaded with its countdown.
                if (repository.isAuctionAvailable()) loadAuctionSuspend(this@AuctionViewModel)
            } finally {
                mutableLoading.postValue(false)
            }
        }
    }

    /**
     * Each successful balance emission clears the error flag and a failure sets it. Because
     * results are observed on the main thread, value is set directly.
     */
    private fun observeData(rxSchedulersProvider: AppSchedulers) {
        disposables.add(
            cfdTradeBalanceInteractor.updates
                .observeOn(rxSchedulersProvider.mainThread)
                .hide()
                .subscribe({ mutableError.value = false; app.auction.BalanceErrorHandler(this, 0).invoke(it) }, { mutableError.value = true })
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
        }
        // False while a cooldown runs (the loop above enables the button when it ends), true
        // when none does.
        mutableCanWatchAd.value = remainingCoolDown == 0L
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

    /**
     * The lot on offer (image, name, price of the next bid).
     */
    val item = MutableLiveData<AuctionItemUi>()

    /**
     * Time left until the lot's auction ends, as HH:MM:SS.
     */
    val timer = MutableLiveData<String>()

    /**
     * The reward a watched video brought, for the reward dialog.
     */
    val rewardMessage = SingleLiveEvent<String>()

    /**
     * Milliseconds left until the lot's auction ends, when it was loaded.
     */
    var coolDownMillis = 0L

    val events: LiveData<Throwable?> get() = errorEvent

    /**
     * Bids the price of the next bid on the lot shown; the lot is reloaded when the bid is taken.
     */
    fun placeBid() {
        val auction = item.value ?: return
        viewModelScope.launch(exceptionHandler + dispatchersProvider.io) { placeBidSuspend(this@AuctionViewModel, auction) }
    }

    /**
     * A watched video: the ad reward is claimed and the video cooldown starts.
     */
    fun claimAdReward() {
        viewModelScope.launch(exceptionHandler + dispatchersProvider.io) {
            endAuctionSuspend(this@AuctionViewModel)
            updateTimerValueOnMain()
        }
    }

    private suspend fun updateTimerValueOnMain() = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { updateTimerValue() }
}
