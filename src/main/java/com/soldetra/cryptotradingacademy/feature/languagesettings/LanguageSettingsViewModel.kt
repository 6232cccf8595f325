/*
 * Builds the language items for the settings screen and exposes them as read-only LiveData. On
 * creation it asks the interactor for the current language code, turns every supported language
 * into an item, marks the item whose code matches and sorts the items by code before posting them.
 */
package com.soldetra.cryptotradingacademy.feature.languagesettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import app.language.LanguageInteractor
import app.language.LanguageItem
import util.supportedLanguages

@HiltViewModel
class LanguageSettingsViewModel @Inject constructor(
    private val languageInteractor: LanguageInteractor,
) : ViewModel() {

    private val mutableLanguages = MutableLiveData<List<LanguageItem>>()
    val languages: LiveData<List<LanguageItem>> = mutableLanguages

    init {
        // postValue delivers on the main thread later, and an observer added after that still gets
        // this value as the latest one.
        mutableLanguages.postValue(
            buildLanguageItems(
                languageInteractor.getLanguageCode(),
                true,
            ),
        )
    }

    companion object {
        fun buildLanguageItems(selectedCode: String, shouldSort: Boolean): List<LanguageItem> {
            val list = supportedLanguages().map { language ->
                LanguageItem(
                    flagEmoji = language.flagEmoji,
                    localName = language.localName,
                    enableIcon = selectedCode.lowercase(Locale.ENGLISH) == language.code.lowercase(Locale.ENGLISH),
                    code = language.code,
                )
            }
            return if (shouldSort) {
                // Sorts by plain string order, for example "de" before "en". With shouldSort
                // false, the order of supportedLanguages is kept.
                list.sortedBy { it.code }
            } else {
                list
            }
        }
    }
}
