/*
 * Holds the sign screen's state as LiveData fields that the activity observes, and runs Google
 * sign-in in viewModelScope. The first tab comes from the EXTRA_STATE entry of the saved state,
 * with SING_IN as the default, and is copied into stateLiveData at construction. signInWithGoogle
 * passes the token, together with this view model, to GoogleSignInComplete and executes it.
 */
package com.soldetra.cryptotradingacademy.feature.sign

import app.analytics.TrackerGroup
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import core.SessionTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.analytics2.PreferencesContainer
import core.AccountRepository
import app.sign.GoogleSignInComplete
import app.coroutine.RemoteRepository
import app.sign.AuthTab
import app.cfd.wrappers.RealmStore

@HiltViewModel
class SignViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val repository: RemoteRepository,
    val dispatchers: AccountRepository,
    val preferencesContainer: PreferencesContainer,
    val analyticsInteractor: TrackerGroup,
    val localDataSource: RealmStore
) : ViewModel() {
    val stateLiveData: MediatorLiveData<AuthTab> = MediatorLiveData<AuthTab>()
    val pendingEvent: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    @JvmField val alertEvent: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val loadingState: MediatorLiveData<String> = MediatorLiveData<String>()
    val errorState: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>()
    val emailState: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>()
    val passwordState: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>()
    val signMode: MutableLiveData<AuthTab> =
        MutableLiveData<AuthTab>(savedStateHandle.get<AuthTab>("EXTRA_STATE") ?: AuthTab.SING_IN)
    val nameState: MediatorLiveData<Int> = MediatorLiveData<Int>()
    val codeState: MediatorLiveData<Int> = MediatorLiveData<Int>()
    val sessionTracker: SessionTracker = SessionTracker(this)

    init {
        // Only this first value is set here. No source is added to stateLiveData in this class, so
        // later changes to signMode do not reach it from here.
        stateLiveData.value = signMode.value
    }

    fun signInWithGoogle(googleToken: String) {
        // sessionTracker becomes part of the launched coroutine's context. The job is cancelled
        // when the view model is cleared, because viewModelScope is cancelled then.
        viewModelScope.launch(sessionTracker) {
            GoogleSignInComplete(this@SignViewModel, googleToken).execute()
        }
    }
}
