package com.soldetra.cryptotradingacademy.feature.home

import app.analytics.TrackerGroup
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import notifications.NotificationsRepository
import kotlinx.coroutines.Job
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.dashboard.HomeUpdateLambda
import app.dashboard.runCountdown
import app.model2.Profile
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import core.SingleLiveEvent
import app.analytics2.PreferencesContainer
import app.coroutine.RemoteRepository
import config.TradingConfig
import core.AppSchedulers
import core.AccountRepository as DispatchersProvider
import app.trading.model.ConnectionController as Model
import app.ads.FlowHub
import timeformat.formatTime
import base.BaseViewModel
import androidx.lifecycle.map
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

class HomeViewModel(rxSchedulersProvider: AppSchedulers,
                    val repository: RemoteRepository,
                    val dispatchersProvider: DispatchersProvider,
                    val cfdTradeBalanceInteractor: Model,
                    preferencesContainer: PreferencesContainer,
                    val analyticsInteractor: TrackerGroup,
                    val rewardedCoolDownInteractor: TradingConfig,
                    val cacheRepository: NotificationsRepository,
                    val userInfoCacheRepository: FlowHub) : BaseViewModel() {

    var timerJob: Job? = null
    var countdownMillis: Long = 0

    private val _cfdBalance: MutableLiveData<String> = MutableLiveData()
    val cfdBalance: MutableLiveData<String> = _cfdBalance

    private val _totalMarginTaken: MutableLiveData<String> = MutableLiveData()
    val totalMarginTaken: MutableLiveData<String> = _totalMarginTaken

    private val _unrealisedPnl: MutableLiveData<String> = MutableLiveData()
    val unrealisedPnl: MutableLiveData<String> = _unrealisedPnl

    private val _equity: MutableLiveData<String> = MutableLiveData()
    val equity: MutableLiveData<String> = _equity

    private val _freeMargin: MutableLiveData<String> = MutableLiveData()
    val freeMargin: MutableLiveData<String> = _freeMargin

    /**
     * The wallet balance, daily limit and reward count show these placeholders until their sources
     * first emit.
     */
    val walletBalance: MutableLiveData<String> = MutableLiveData("$7,000")

    private val _dailyLimit: MutableLiveData<String> = MutableLiveData("$300")
    val dailyLimit: MutableLiveData<String> = _dailyLimit

    private val _rewardCount: MutableLiveData<String> = MutableLiveData("0")
    val rewardCount: MutableLiveData<String> = _rewardCount

    val mediatorOnboarded: MediatorLiveData<Boolean> = MediatorLiveData()

    private val _mediatorReady: MediatorLiveData<Boolean> = MediatorLiveData()
    val mediatorReady: MediatorLiveData<Boolean> = _mediatorReady

    private val _countdown: MutableLiveData<String> = MutableLiveData()
    val countdown: MutableLiveData<String> = _countdown

    private val _loading: MutableLiveData<Boolean> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = _loading

    init {
        // An error only sets loading to false and leaves the last balance shown. A success never
        // touches loading.
        val balanceDisposable = cfdTradeBalanceInteractor.updates
            .observeOn(rxSchedulersProvider.mainThread)
            .hide()
            .subscribe(
                HomeUpdateLambda(this, 0),
                { _loading.value = false }
            )
        disposables.add(balanceDisposable)

        val userInfo = userInfoCacheRepository.userInfo
        // The listeners are attached before the connect calls below, so values emitted as soon as
        // a source connects are not lost.
        listen(userInfo.source, rxSchedulersProvider, HomeUpdateLambda(this, 2))
        val rewardInfo = userInfoCacheRepository.rewardInfo
        listen(rewardInfo.source, rxSchedulersProvider, HomeUpdateLambda(this, 3))
        val cachedData = cacheRepository.cachedData
        listen(cachedData.source, rxSchedulersProvider) { _dailyLimit.value = it.toString() }

        // Start the cached sources; their subscriptions are owned by the repositories
        val userInfoConnection = userInfo.connect()
        val userInfoDisposables = userInfoCacheRepository.disposables
        userInfoDisposables.add(userInfoConnection)
        userInfoDisposables.add(rewardInfo.connect())
        val cachedDataConnection = cachedData.connect()
        cacheRepository.disposables.add(cachedDataConnection)

        // The flag is cleared and saved right after it is read, so onboarding is offered on only
        // one launch. mediatorOnboarded keeps the value that was read.
        mediatorOnboarded.value = preferencesContainer.preferences.showInitOnboarding
        if (preferencesContainer.preferences.showInitOnboarding) {
            preferencesContainer.preferences.showInitOnboarding = false
            preferencesContainer.save()
        }
    }

    // The dashboard page (app/dashboard/HomeFragment) and its helpers read these.

    val dispatchers: DispatchersProvider get() = dispatchersProvider

    /**
     * Set true by runCountdown when the video bonus's cooldown ends: the bonus can be taken again.
     */
    val mutableLoading: MutableLiveData<Boolean> get() = _mediatorReady

    val mutableDailyLimit: MutableLiveData<String> get() = _dailyLimit

    /**
     * The user's rating.
     */
    val mutableMargin = MutableLiveData<Int>()

    val mutableRewardCount: MutableLiveData<String> get() = _rewardCount

    val mutableError = MutableLiveData<Throwable>()

    /**
     * The signed-in user's profile.
     */
    val mutableBalance = MutableLiveData<Profile>()

    /**
     * The account's total balance (the wallet), from the trading account.
     */
    val balance: LiveData<String> get() = walletBalance

    /**
     * The reward of the dashboard's video bonus, once it is credited (shown in a dialog).
     */
    val rewardEvent = SingleLiveEvent<String>()

    private val _unreadMessages = MutableLiveData<Int>()
    val unreadMessages: LiveData<Int> = _unreadMessages

    val messages = MutableLiveData<List<Any>>()

    val isWarringDialogShowed = MutableLiveData<Boolean>()

    /**
     * Whether the video bonus can be taken: false while its cooldown runs.
     */
    val ready: LiveData<Boolean> get() = mediatorReady

    /**
     * Seconds left of the video-bonus cooldown; runCountdown counts it down.
     */
    var lastTimestamp: Long = 0

    private var messagesDisposable: Disposable? = null

    private val mainScheduler = rxSchedulersProvider.main

    /**
     * Runs once the dashboard's video has earned its reward: the reward is credited (the server
     * adds it to the wallet, which the trading account then reports), the profile refreshed, the
     * reward shown and the bonus's cooldown started.
     */
    suspend fun fetchProfile() {
        repository.refresh()
        loadProfile()
        withContext(dispatchersProvider.main) {
            rewardEvent.value = VIDEO_BONUS_REWARD
            rewardedCoolDownInteractor.startCoolDown()
            refreshCountdown()
        }
    }

    private suspend fun loadProfile() {
        repository.getProfile()?.let { mutableBalance.postValue(it) }
    }

    fun observeUserUpdates() {
        viewModelScope.launch(exceptionHandler + dispatchersProvider.io) {
            loadProfile()
        }
    }

    fun observeMessages() {
        messagesDisposable?.dispose()
        messagesDisposable = cacheRepository.unreadCount()
            .observeOn(mainScheduler)
            .subscribe({ _unreadMessages.value = (it as Number).toInt() }, ::handleError)
    }

    /**
     * Connects the trading account and loads its balance (shown as the wallet, free and invested).
     */
    fun openTradeInfo() {
        cfdTradeBalanceInteractor.connect()
        cfdTradeBalanceInteractor.loadHistory()
    }

    /**
     * Leaving the dashboard closes its trading connection and stops the unread-count updates.
     */
    fun closeConnectionWithLogout() {
        messagesDisposable?.dispose()
        cfdTradeBalanceInteractor.disconnect()
    }

    fun refreshCountdown() {
        timerJob?.cancel()
        lastTimestamp = rewardedCoolDownInteractor.getRemainingSeconds()
        _mediatorReady.value = lastTimestamp == 0L
        timerJob = viewModelScope.launch { runCountdown() }
    }

    /**
     * A negative value clears the text instead of formatting it.
     */
    fun updateCountdown(millisUntilFinished: Long) {
        _countdown.value =
            if (millisUntilFinished >= 0L) formatTime(millisUntilFinished, "%02d:%02d") else ""
    }

    // The names the other version's dashboard screen (HomeActivity) reads.

    val userInfo: LiveData<Profile> get() = mutableBalance
    val error: LiveData<Throwable?> get() = errorEvent

    /** The sign-up bonus is offered while the profile has no email. */
    val bonus: LiveData<Boolean> = mutableBalance.map { it.email.isNullOrEmpty() }

    /** Whether today's daily reward can be taken. */
    val dailyBonus = MutableLiveData<Boolean>()

    /** Whether a challenge has a reward to take. */
    val challenges = MutableLiveData<Boolean>()

    val videoBonus: LiveData<Boolean> get() = ready

    /** The lucky spin counts its free turns on its own screen, so nothing sets this here. */
    val spin = MutableLiveData<Boolean>()

    val notifications: LiveData<Int> get() = unreadMessages

    /** This app has no premium accounts. */
    val premium = MutableLiveData(false)

    /** Whether an auction runs. */
    val auction = MutableLiveData<Boolean>()

    /** The context the screen's loads run in (their values are set on the main thread). */
    val dispatcher: CoroutineContext get() = dispatchersProvider.main

    val exceptionHandling = ExceptionHandling(exceptionHandler)

    /** The trading account's balance stream, connected while the screen is in the foreground. */
    val updater: Model get() = cfdTradeBalanceInteractor

    /** Loads the tiles' bonuses once; a failure is shown as an error. */
    suspend fun loadDashboard() {
        try {
            dailyBonus.value = repository.fetchDailyRewardStatus().nextRewardDate <= System.currentTimeMillis()
            challenges.value = repository.api.getChallenges(0, 100).payload.any { it.isRewardAvailable }
            auction.value = repository.isAuctionAvailable()
        } catch (failure: Exception) {
            if (failure is CancellationException) throw failure
            handleError(failure)
        }
    }

    /** Loads the profile and the unread count again, and the video bonus's cooldown. */
    suspend fun refreshDashboard() {
        repository.getProfile()?.let { mutableBalance.value = it }
        _unreadMessages.value = repository.getUnreadCount()
        refreshCountdown()
    }

    // The names the other version's dashboard page (FragmentNavigationHome) reads.

    val account: LiveData<Profile> get() = mutableBalance

    /** The account's total balance (the page's portfolio) and its free part. */
    val performance: LiveData<String> get() = walletBalance
    val quote: LiveData<String> get() = freeMargin

    /** The user's rating. */
    val leagues: LiveData<Int> get() = mutableMargin

    /** The page's tutorial runs on the first visit. */
    val tutorialFinished: LiveData<Boolean> = mediatorOnboarded.map { !it }

    // Feeds of that version that this view model has no source for (its learning plan, trivia,
    // missions, news, edge proofs): nothing sets them.
    val weeklyProgress = MutableLiveData<String>()
    val streak = MutableLiveData<String>()
    val transactions = MutableLiveData<String>()
    val trivia = MutableLiveData<String>()
    val academy = MutableLiveData<String>()
    val lesson = MutableLiveData<String>()
    val news = MutableLiveData<String>()
    val dailyGoal = MutableLiveData<String>()
    val missions = MutableLiveData<String>()
    val retention = MutableLiveData<String>()
    val edgeProof = MutableLiveData<String>()
    val newsFlash = MutableLiveData<String>()
    val dailyFuel = MutableLiveData<String>()
    val edgeProofTimer = MutableLiveData<String>()
    val nextLessonTimer = MutableLiveData<String>()

    /** The bonuses are loaded on the first resume only. */
    var shouldLoadExtras = true

    val priceStream: Model get() = cfdTradeBalanceInteractor

    private val syncScope = viewModelScope + exceptionHandler

    /** The market's sync asks for the account's balance; the progress's connects the rating again. */
    val marketSync = SyncJobs(syncScope) { cfdTradeBalanceInteractor.loadHistory() }
    val progressSync = SyncJobs(syncScope) { userInfoCacheRepository.disposables.add(userInfoCacheRepository.rewardInfo.connect()) }

    /** The video bonus's cooldown: where it is read, the job counting it down and its state (this). */
    val countdownSource: TradingConfig get() = rewardedCoolDownInteractor
    var countdownJob: Job?
        get() = timerJob
        set(job) {
            timerJob = job
        }
    val countdownState: HomeViewModel get() = this

    /** Sets the cooldown's seconds left from [remainingMillis]; the bonus is ready when none are. */
    fun update(remainingMillis: Long) {
        lastTimestamp = (remainingMillis + 999L) / 1000L
        _mediatorReady.value = remainingMillis <= 0L
    }

    /** The handler of the screen's loads: a failure goes to error. */
    class ExceptionHandling(val handler: CoroutineExceptionHandler)

    /**
     * Clearing the repositories' disposables also drops the connections made in init, which stops
     * the shared sources for every other user of those repositories.
     */
    override fun onCleared() {
        super.onCleared()
        userInfoCacheRepository.disposables.clear()
        cacheRepository.disposables.clear()
    }

    companion object {
        /**
         * What the server credits for a watched video (as for the trading bonus's video).
         */
        const val VIDEO_BONUS_REWARD = "$300"
    }
}
