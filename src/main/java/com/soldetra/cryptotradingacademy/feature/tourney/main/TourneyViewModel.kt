package com.soldetra.cryptotradingacademy.feature.tourney.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.i0_2
import androidx.lifecycle.viewModelScope
import app.analytics.TrackerGroup
import com.soldetra.cryptotradingacademy.feature.tourney.main.models.TournamentContent
import g7.BaseViewModel
import g8.AppSchedulers
import app.analytics2.PreferencesContainer
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.trading.model.ConnectionController
import qg.ObservableWrapper
import app.coroutine.RemoteRepository
import app.model2.SimpleState
import wg.ActionObserver

class TourneyViewModel(
    rxSchedulersProvider: AppSchedulers,
    private val remoteRepository: RemoteRepository,
    private val savedStateHandle: SavedStateHandle,
    private val preferencesContainer: PreferencesContainer,
    private val cfdTradeBalanceInteractor: ConnectionController,
    private val analyticsInteractor: TrackerGroup
) : BaseViewModel() {

    private var refreshJob: Job? = null
    /**
     * The stream's failure branch resets this to INITIAL, so a failed balance looks the same as
     * one not yet loaded.
     */
    private val balanceState = MutableLiveData<SimpleState<*>>(SimpleState.INITIAL)
    val balance: LiveData<SimpleState<*>> = balanceState

    private val rankState = MutableLiveData<SimpleState<Int>>()
    val rank: LiveData<SimpleState<Int>> = rankState

    private val prizeState = MutableLiveData<SimpleState<String>>()
    val prize: LiveData<SimpleState<String>> = prizeState

    private val endTimeState = MutableLiveData<SimpleState<String>>()
    val endTime: LiveData<SimpleState<String>> = endTimeState

    private val nameState = MutableLiveData<SimpleState<String>>()
    val name: LiveData<SimpleState<String>> = nameState

    private val statusState = MutableLiveData<SimpleState<Int>>()
    val status: LiveData<SimpleState<Int>> = statusState

    private val participantsState = MutableLiveData<SimpleState<String>>()
    val participants: LiveData<SimpleState<String>> = participantsState

    private val loadingFlag = i0_2(1)
    val loadingState = loadingFlag

    init {
        val balanceSource = ObservableWrapper(
            cfdTradeBalanceInteractor.balance.observe()
                .i(rxSchedulersProvider.main))
        val balanceObserver = ActionObserver(
            { balanceState.k(it) },
            { balanceState.k(SimpleState.INITIAL) }
        )
        balanceSource.g(balanceObserver)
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
        cfdTradeBalanceInteractor.reconnect()
    }

    /**
     * With no saved KEY_CONTENT, this falls back to content with null fields and 0L.
     */
    fun getContent() = savedStateHandle.b<TournamentContent>("KEY_CONTENT") ?: TournamentContent(null, null, 0L)
}
