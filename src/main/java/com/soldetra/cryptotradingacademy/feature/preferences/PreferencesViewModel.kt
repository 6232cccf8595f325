/*
 * Loads once, at construction, whether a user is signed in and what their level is. These values,
 * a language label, a fixed version string, a loading flag and several SingleLiveEvent fields are
 * exposed as LiveData for the preferences screen. The init coroutine runs on viewModelScope,
 * switches to the io context for each repository call and writes each result back on the main
 * thread. The language label has no value until onLanguageReceived is called with the available
 * languages.
 */
package com.soldetra.cryptotradingacademy.feature.preferences

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import core.SingleLiveEvent
import androidx.lifecycle.viewModelScope
import core.AccountRepository as CoroutinesDispatchersProvider
import app.model2.Profile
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
    val repository: RemoteRepository,
    val dispatchersProvider: CoroutinesDispatchersProvider,
    private val languageInteractor: LanguageInteractor,
    val preferencesContainer: PreferencesContainer,
    val localDataSource: RealmStore
) : ViewModel() {

    private val _signedIn = MutableLiveData<Boolean>()
    val signedIn: LiveData<Boolean> = _signedIn

    private val _language = MutableLiveData<String>()
    val language: LiveData<String> = _language

    private val _appVersion = MutableLiveData("1.3.7 (80)")
    val appVersion: LiveData<String> = _appVersion

    private val _userLevel = MutableLiveData<String>()
    val userLevel: LiveData<String> = _userLevel

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /**
     * Returns the same backing object as loading, so writes through it reach the loading
     * observers.
     */
    val mutableLoading: MutableLiveData<Boolean> get() = _loading

    /**
     * The profile a refresh loaded (refreshPreferences).
     */
    val mutableProfile = SingleLiveEvent<Profile?>()

    /**
     * Set once a logout or an account deletion went through: the screen then starts over.
     */
    val mutableTransactionInfo = SingleLiveEvent<Unit?>()

    val errors = SingleLiveEvent<Throwable>()

    private val toastError = SingleLiveEvent<Int>()
    val toast: LiveData<Int> = toastError

    @VisibleForTesting
    val exceptionHandler = ViewModelExceptionHandler(this)

    init {
        // If either repository call throws, the rest of the block is skipped and the exception
        // goes to exceptionHandler, so the later assignments, including setting loading back to
        // false, do not run.
        viewModelScope.launch(exceptionHandler) {
            _loading.value = true
            // Signed in means a profile whose email is non-empty; a null profile, a null email or
            // an empty email all give false.
            _signedIn.value = !withContext(dispatchersProvider.io) { repository.getProfile() }?.email.isNullOrEmpty()
            _userLevel.value = withContext(dispatchersProvider.io) {
                repository.getUserLevel()
            }
            _loading.value = false
        }
    }

    fun onLanguageReceived(languages: List<Language>) {
        // Codes are compared case-insensitively, so "EN" matches "en". The first match wins, and
        // with no match the label keeps its previous value.
        languages.firstOrNull {
            it.code.lowercase() == languageInteractor.currentLanguage().lowercase()
        }?.let {
            _language.value = it.localName
        }
    }
}
