package com.soldetra.cryptotradingacademy.feature.preferences

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.i0_2
import androidx.lifecycle.viewModelScope
import coroutines.CoroutinesDispatchersProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.language.LanguageInteractor
import app.di.Language
import app.analytics2.PreferencesContainer
import app.coroutine.RemoteRepository
import app.cfd.wrappers.RealmStore
import viewmodel.ViewModelExceptionHandler
import javax.inject.Inject

class PreferencesViewModel @Inject constructor(
    private val repository: RemoteRepository,
    private val dispatchersProvider: CoroutinesDispatchersProvider,
    private val languageInteractor: LanguageInteractor,
    private val preferencesContainer: PreferencesContainer,
    private val localDataSource: RealmStore
) : ViewModel() {

    private val _signedIn = i0_2<Boolean>(1)
    val signedIn: LiveData<Boolean> = _signedIn

    private val _language = MutableLiveData<String>()
    val language: LiveData<String> = _language

    private val _appVersion = MutableLiveData("1.3.7 (80)")
    val appVersion: LiveData<String> = _appVersion

    private val _userLevel = MutableLiveData<String>()
    val userLevel: LiveData<String> = _userLevel

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val toastError = i0_2<Int>(1)
    val toast: LiveData<Int> = toastError

    @VisibleForTesting
    val exceptionHandler = ViewModelExceptionHandler(this)

    /**
     * This runs once per ViewModel, so a configuration change does not reload. isSignedIn runs on
     * the launching dispatcher, and only getUserLevel moves to io. A throw from either call skips
     * the later steps and goes to exceptionHandler.
     */
    init {
        viewModelScope.launch(exceptionHandler) {
            _loading.value = true
            _signedIn.value = localDataSource.isSignedIn()
            _userLevel.value = withContext(dispatchersProvider.io) {
                repository.getUserLevel()
            }
            _loading.value = false
        }
    }

    /**
     * Codes compare case-insensitively, and lowercase() ignores the device locale. The first match
     * wins. With no match, the shown language stays as it was.
     */
    fun onLanguageReceived(languages: List<Language>) {
        languages.firstOrNull {
            it.code.lowercase() == languageInteractor.currentLanguage().lowercase()
        }?.let {
            _language.value = it.localName
        }
    }
}
