package com.soldetra.cryptotradingacademy.feature.onboarding

import account.AccountRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.i0_2
import app.analytics2.PreferencesContainer
import app.coroutine.RemoteRepository
import viewmodel.ViewModelHandler

class OnboardingViewModel(
    private val repository: RemoteRepository,
    private val dispatchersProvider: AccountRepository,
    private val preferencesContainer: PreferencesContainer
) : ViewModel() {

    /**
     * This is a plain MutableLiveData, so once set it redelivers its value to every new observer.
     * A recreated activity sees that value again.
     */
    val resultLiveData: MutableLiveData<Unit> = MutableLiveData()
    val loadingLiveData: i0_2<Boolean> = i0_2(1)
    val errorLiveData: i0_2<String> = i0_2(1)

    val handler = ViewModelHandler(this)
}
