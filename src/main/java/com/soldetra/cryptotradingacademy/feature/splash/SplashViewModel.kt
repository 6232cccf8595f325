/*
 * Gives the splash screen one navigation event, a single-delivery live event that observers reach
 * only through the read-only navigateEventLive.
 */
package com.soldetra.cryptotradingacademy.feature.splash

import app.analytics.TrackerGroup as AnalyticsInteractor
import androidx.lifecycle.LiveData
import base.BaseViewModel
import core.SingleLiveEvent as EventLiveData
import config.AppConfigProvider
import app.analytics2.PreferencesContainer

class SplashViewModel(
    private val preferencesContainer: PreferencesContainer,
    private val analyticsInteractor: AnalyticsInteractor,
    private val appConfigProvider: AppConfigProvider,
) : BaseViewModel() {
    /**
     * Private, so only this view model can emit; the screen observes navigateEventLive.
     */
    private val navigateEvent = EventLiveData<Any>()
    val navigateEventLive: LiveData<Any> = navigateEvent
}
