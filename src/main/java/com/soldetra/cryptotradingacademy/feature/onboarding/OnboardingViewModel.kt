/*
 * Holds the onboarding screen's result, loading and error LiveData and the repositories it needs.
 * The button logic is delegated to a ViewModelHandler that is built around this instance.
 */
package com.soldetra.cryptotradingacademy.feature.onboarding

import core.AccountRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import core.SingleLiveEvent
import app.analytics2.PreferencesContainer
import app.coroutine.RemoteRepository
import viewmodel.ViewModelHandler

class OnboardingViewModel(
    val repository: RemoteRepository,
    val dispatchersProvider: AccountRepository,
    val preferencesContainer: PreferencesContainer
) : ViewModel() {

    val resultLiveData: MutableLiveData<Unit> = MutableLiveData()
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val errorLiveData: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * Declared last because Kotlin runs property initializers in order. Every LiveData field above
     * already exists when this instance is passed to the handler.
     */
    val handler = ViewModelHandler(this)
}
