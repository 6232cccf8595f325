/*
 * Holds the language list and the one-shot event LiveData that LanguageActivity observes. At
 * creation it builds the supported languages, marks the one matching the interactor's current code
 * and sorts them by local name. closeOnFinish is derived from the saved-state argument that
 * controls whether onboarding follows.
 */
package com.soldetra.cryptotradingacademy.feature.language

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.language.LanguageInteractor
import app.language.LanguageItem
import util.supportedLanguages
import java.util.Locale

class LanguageViewModel(val interactor: LanguageInteractor,
                        val savedStateHandle: SavedStateHandle) : ViewModel() {

    private val _languages = MutableLiveData<List<LanguageItem>>()
    val languages: MutableLiveData<List<LanguageItem>> = _languages

    private val _languageChanged = MediatorLiveData<Unit>()
    val languageChanged: MediatorLiveData<Unit> = _languageChanged

    private val _finishEvent = MediatorLiveData<Unit>()
    val finishEvent: MediatorLiveData<Unit> = _finishEvent

    val mutableOpenOnboarding = MutableLiveData<Unit?>()

    val mutableFinish = MutableLiveData<Unit?>()

    /**
     * It is true unless the extra is present and true. For example, a missing extra gives false,
     * so closeOnFinish is true.
     */
    val closeOnFinish =
        MutableLiveData(!(savedStateHandle.get<Boolean>("EXTRA_OPEN_ONBOARDING_ON_FINISH") ?: false))

    init {
        languages.postValue(createItems(interactor.currentLanguageCode(), true))
    }

    companion object {
        /**
         * Codes are lowercased with Locale.ENGLISH, so "EN" matches "en" whatever the device
         * locale is. Every entry whose code matches is marked selected. Passing sorted = false
         * keeps the order returned by supportedLanguages().
         */
        fun createItems(selectedCode: String, sorted: Boolean): List<LanguageItem> {
            val items = supportedLanguages().map {
                val isSelected = selectedCode.lowercase(Locale.ENGLISH) == it.code.lowercase(Locale.ENGLISH)
                LanguageItem(it.localName, it.countryCode, isSelected, it.code)
            }
            // sortedWith is stable and compares the names as plain strings, so the order is
            // case-sensitive, with uppercase before lowercase.
            return if (sorted) items.sortedWith(compareBy { it.localName.toString() }) else items
        }
    }
}
