/*
 * Fills the analytics, session and rewarded-ad fields of a SelvaFenActivity from its generated
 * component, at most once per instance. The constructor registers an ActivityContextListener.
 * inject reads most values from the application-level providers reached through
 * ActivityComponentImpl, and takes the session holder from the activity component itself. The
 * injected23 flag is the only state and turns repeat calls into no-ops.
 */
package com.soldetra.cryptotradingacademy.feature.spin.lucky.main;

import tracking.AnalyticsTracker;

import rewarded.RewardedProvider;

import analytics.AnalyticsInteractor;

import callbacks.ActivityContextListener;

import com.soldetra.cryptotradingacademy.android.BaseActivity;

import di.ActivityComponentImpl;

import selvafen.SelvaFenComponent;

/**
 * Fills SelvaFenActivity's fields, including rewardedProvider, from its generated component. Any
 * other subclass fails the cast in inject.
 */
public abstract class Hilt_SelvaFenActivity extends BaseActivity {
    /**
     * Set before any field is assigned, so a second inject call returns at once even if the first
     * stopped partway.
     */
    public boolean injected23 = false;

    public Hilt_SelvaFenActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 27));
    }

    @Override
    public final void inject() {
        if (!injected23) {
            injected23 = true;
            SelvaFenComponent component = (SelvaFenComponent) generatedComponent();
            SelvaFenActivity activity = (SelvaFenActivity) this;

            activity.interstitialInteractor = (AnalyticsTracker) ((ActivityComponentImpl) component).applicationComponentImpl.analyticsTrackerProvider.get();
            activity.analyticsInteractor = (AnalyticsInteractor) ((ActivityComponentImpl) component).applicationComponentImpl.analyticsInteractorProvider.get();
            activity.sessionHolder = ((ActivityComponentImpl) component).getSessionHolder();
            // The session manager is resolved here but the activity keeps no reference to it.
            ((ActivityComponentImpl) component).applicationComponentImpl.sessionManagerProvider.get();
            // Fetched last, after the session manager; the cast throws ClassCastException if the
            // provider yields some other type.
            activity.rewardedProvider = (RewardedProvider) ((ActivityComponentImpl) component).applicationComponentImpl.rewardedProviderProvider.get();
        }
    }
}
