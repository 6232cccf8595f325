package com.soldetra.cryptotradingacademy.feature.tourney.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import core.SingleLiveEvent
import androidx.lifecycle.viewModelScope
import app.analytics.TrackerGroup
import com.soldetra.cryptotradingacademy.feature.tourney.main.models.TournamentContent
import base.BaseViewModel
import core.AppSchedulers
import app.analytics2.PreferencesContainer
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext
import java.text.DateFormat
import java.util.Date
import app.coin.CurrencyFormatter
import app.listadapter.ListItem
import app.model2.OtherUserRatingInfo
import app.tourney.time.TourneyEndTime
import app.tourney2.TourneyUserItem
import kotlinx.coroutines.launch
import app.trading.model.ConnectionController
import app.tourney2.TourneyBalanceLambda
import app.coroutine.RemoteRepository
import app.model2.SimpleState
import app.model2.SimpleStateBase
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.map
import ads.reward.RewardedPlacement
import app.di.ApplicationComponent
import dagger.hilt.internal.GeneratedComponentManager

class TourneyViewModel(
    rxSchedulersProvider: AppSchedulers,
    private val remoteRepository: RemoteRepository,
    private val savedStateHandle: SavedStateHandle,
    private val preferencesContainer: PreferencesContainer,
    val cfdTradeBalanceInteractor: ConnectionController,
    private val analyticsInteractor: TrackerGroup
) : BaseViewModel() {

    private var refreshJob: Job? = null
    /**
     * The stream's failure branch resets this to INITIAL, so a failed balance looks the same as
     * one not yet loaded.
     */
    private val balanceState = MutableLiveData<SimpleStateBase>(SimpleState.first)
    val balance: LiveData<SimpleStateBase> = balanceState

    private val rankState = MutableLiveData<List<ListItem>>()
    val rank: LiveData<List<ListItem>> = rankState

    private val prizeState = MutableLiveData<String>()
    val prize: LiveData<String> = prizeState

    private val endTimeState = MutableLiveData<TourneyEndTime>()
    val endTime: LiveData<TourneyEndTime> = endTimeState

    private val nameState = MutableLiveData<String>()
    val name: LiveData<String> = nameState

    val statusState = MutableLiveData<String>()
    val status: LiveData<String> = statusState

    val participantsState = MutableLiveData<String>()
    val participants: LiveData<String> = participantsState

    private val loadingFlag = SingleLiveEvent<OtherUserRatingInfo>()
    val loadingState = loadingFlag

    init {
        // The free and the invested balance of the tournament account (TourneyBalanceLambda).
        val balanceSource = cfdTradeBalanceInteractor.updates
                .observeOn(rxSchedulersProvider.main)
        val balanceObserver = balanceSource.subscribe(
            TourneyBalanceLambda(this, 0),
            TourneyBalanceLambda(this, 1)
        )
        disposables.add(balanceObserver)

        // Launched in viewModelScope, so the session refresh is cancelled if the view model is
        // cleared first.
        viewModelScope.launch(launchContext) {
            refreshSession()
        }
    }

    // Stores the session id from the server, then reconnects the balance stream
    private suspend fun refreshSession() {
        // The order matters: the id is stored and saved before reconnect. If fetchSessionId
        // throws, nothing is stored and no reconnect happens.
        preferencesContainer.preferences.sessionId = remoteRepository.fetchSessionId()
        preferencesContainer.savePreferences()
        cfdTradeBalanceInteractor.connect()
        cfdTradeBalanceInteractor.loadHistory()
    }

    /**
     * With no saved KEY_CONTENT, this falls back to content with null fields and 0L.
     */
    fun getContent() = savedStateHandle.get<TournamentContent>("KEY_CONTENT") ?: TournamentContent(null, null, 0L)

    /**
     * Failures of the tournament loads and of the balance stream; the screen shows them.
     */
    val errorState = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = errorState

    /**
     * The context the screen's loads run in: a failure is shown instead of crashing the app.
     */
    val dispatcher: CoroutineContext = CoroutineExceptionHandler { _, throwable -> errorState.postValue(throwable) }

    /**
     * Loads the active tournament and the winners of the last one. A participant sees the
     * tournament (end time, members, start balance), anyone else the welcome view with the
     * watch-ad-to-play button.
     */
    suspend fun loadTourney() {
        balanceState.value = SimpleState.first
        val tournament = remoteRepository.getActiveTournaments().firstOrNull()
        savedStateHandle["KEY_CONTENT"] = TournamentContent(
            tournament,
            tournament?.id,
            if (tournament == null) 0L else tournament.endDate - System.currentTimeMillis()
        )
        if (tournament != null) {
            val end = Date(tournament.endDate)
            endTimeState.value = TourneyEndTime(
                DateFormat.getDateInstance(DateFormat.MEDIUM).format(end),
                DateFormat.getTimeInstance(DateFormat.SHORT).format(end)
            )
            prizeState.value = tournament.participantCount.toString()
            nameState.value = CurrencyFormatter.formatFiatAmount(tournament.startBalance)
        }
        rankState.value = remoteRepository.getLastTournamentRatings().mapIndexed { index, rating ->
            TourneyUserItem(rating, index + 1)
        }
        balanceState.value = if (tournament?.isParticipant == true) SimpleState.second else SimpleState.third
    }

    /**
     * After the rewarded ad: joins the active tournament, fetches the tournament account's token
     * and shows the tournament. Nothing happens while no tournament is loaded.
     */
    fun participate() {
        val id = getContent().currentActiveTournamentId ?: return
        viewModelScope.launch(dispatcher) {
            remoteRepository.participate(id)
            refreshSession()
            loadTourney()
        }
    }

    /**
     * A winner tapped in the list: loads the public profile, then the screen opens it.
     */
    suspend fun refreshSessionAction(userId: String, rating: String) {
        loadingFlag.value = OtherUserRatingInfo(remoteRepository.getOtherUserInfo(userId), rating)
    }

    // The names the other version's tournament screen (TourneyActivity) and page
    // (FragmentNavigationTourney) read.

    /** The active tournament's time left, counted each second while the screen shows. */
    val remainingSeconds = MutableLiveData<String>()
    val timeLeft: LiveData<String> get() = remainingSeconds
    val countdown = TourneyCountdown(viewModelScope, { getContent().currentMyTournament?.endDate }, remainingSeconds)
    val ticker: TourneyCountdown get() = countdown

    val tourneyState: LiveData<SimpleStateBase> get() = balance
    val loading: LiveData<Boolean> = balance.map { it == SimpleState.first }

    /** A non-participant is welcomed (with the tournament's start balance) and offered the ad. */
    val welcome: LiveData<String?> = balance.map { if (it == SimpleState.third) nameState.value else null }
    val watchAdToPlayButtonVisibility: LiveData<Int> = balance.map { if (it == SimpleState.third) View.VISIBLE else View.GONE }
    val rewardState: LiveData<Int> get() = watchAdToPlayButtonVisibility
    val letsGoLabelVisibility: LiveData<Int> = balance.map { if (it == SimpleState.second) View.VISIBLE else View.GONE }

    /** No tournament runs: there is nothing to join. */
    val okLabelVisibility = MutableLiveData<Int>()

    /** Shown to a user who has won a tournament. */
    val tourneyWinningVisibility = MutableLiveData<Int>()

    /** What the tournament account has earned. */
    val earnedCoins = MutableLiveData<String>()

    /** This app has no partner networks: nothing sets it. */
    val campaignNetworks = MutableLiveData<Pair<Int, Int>>()

    val leaderboard: LiveData<List<ListItem>> get() = rank
    val events: LiveData<OtherUserRatingInfo> get() = loadingState
    val userPlace: LiveData<String> get() = status
    val prizes: LiveData<String> get() = prize

    init {
        disposables.add(
            cfdTradeBalanceInteractor.updates.observeOn(rxSchedulersProvider.main)
                .subscribe({ earnedCoins.value = CurrencyFormatter.formatFiatAmount(it.balanceProfit) }, ::handleError)
        )
    }

    /** Loads the tournament, whether the user has won one, and the time left. */
    suspend fun refresh() {
        loadTourney()
        okLabelVisibility.value = if (getContent().currentActiveTournamentId == null) View.VISIBLE else View.GONE
        tourneyWinningVisibility.value = if (remoteRepository.getTournamentWinsCount() > 0) View.VISIBLE else View.GONE
        countdown.reset()
    }

    /** Shows the tournament's rewarded ad; once it has earned the reward, the user joins. */
    fun watchAdToPlay(activity: FragmentActivity) {
        val component = (activity.application as GeneratedComponentManager<*>).generatedComponent() as ApplicationComponent
        component.rewardedAdProvider.get().show(activity, RewardedPlacement.TOURNAMENT_START_REWARD, { participate() }, {})
    }
}
