package com.soldetra.cryptotradingacademy.feature.main

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.language.LanguageInteractor
import app.messaging.FcmTokenFetcher
import app.model2.ScreenTab
import app.network.ScopeOwner
import app.shop.ContentRepository
import core.SingleLiveEvent

/**
 * State of the main screen shared by its pages (they get it with activityViewModels()): which page
 * and trading tab to show, and the screens a page asks the activity to open.
 */
class MainViewModel(
    val tokenManager: ScopeOwner,
    val savedStateHandle: SavedStateHandle,
    val languageInteractor: LanguageInteractor,
    val contentRepository: ContentRepository,
) : ViewModel() {

    /**
     * True opens the trading page (MainActivity moves the pager).
     */
    val showMainDialog = SingleLiveEvent<Boolean>()

    /**
     * The tab the trading page selects.
     */
    val screenTabLiveData = SingleLiveEvent<ScreenTab>()

    /**
     * The same event under the name the profile page sets it by.
     */
    val showFragment: SingleLiveEvent<ScreenTab> get() = screenTabLiveData

    /**
     * A screen a page asks MainActivity to open.
     */
    val destination = SingleLiveEvent<Destination>()

    init {
        // The trading page opens on the portfolio tab.
        screenTabLiveData.value = ScreenTab.PORTFOLIO
        // The push token is sent once per main screen.
        FcmTokenFetcher(this).fetchToken()
    }

    fun navigateToSettings() {
        destination.value = Destination.SETTINGS
    }

    fun navigateToBonusMenu() {
        destination.value = Destination.SIGN_UP_BONUS
    }

    fun navigateToTournamentParticipants() {
        destination.value = Destination.TOURNAMENT_RATING
    }

    /**
     * Opens the trading page on its trade history tab.
     */
    fun openTradeHistory() {
        showMainDialog.value = true
        screenTabLiveData.value = ScreenTab.TRADES
    }

    enum class Destination { SETTINGS, SIGN_UP_BONUS, TOURNAMENT_RATING }
}
