package com.soldetra.cryptotradingacademy.feature.splash

import analytics.AnalyticsInteractor
import androidx.lifecycle.LiveData
import base.BaseViewModel
import base.EventLiveData
import config.AppConfigProvider
import preferences.PreferencesContainer

class SplashViewModel(
    private val preferencesContainer: PreferencesContainer,
    private val analyticsInteractor: AnalyticsInteractor,
    private val appConfigProvider: AppConfigProvider,
) : BaseViewModel() {
    /**
     * Only this class can post to it. Observers get the read-only LiveData below.
     */
    private val navigateEvent = EventLiveData<Any>()
    val navigateEventLive: LiveData<Any> = navigateEvent
}
