package com.soldetra.cryptotradingacademy.feature.spin.slots.main;

import tracking.AnalyticsTracker;

import rewarded.RewardedProvider;

import analytics.AnalyticsInteractor;

import com.soldetra.cryptotradingacademy.android.BaseActivity;

import di.ActivityComponentImpl;

import slots.SlotsComponent;
import slots.SlotsContextListener;

/**
 * Fills SlotsActivity's fields, including rewardedProvider, from its generated component. Any
 * other subclass fails the cast in inject.
 */
public abstract class Hilt_SlotsActivity extends BaseActivity {

    public boolean injected25 = false;

    public Hilt_SlotsActivity() {
        // This registers SlotsContextListener, while the other spin activities register
        // ActivityContextListener.
        addOnContextAvailableListener(new SlotsContextListener(this, 0));
    }

    @Override
    public final void inject() {
        if (!injected25) {
            // The flag is set before the providers run, so inject works at most once. A throwing
            // provider leaves later fields unset for good.
            injected25 = true;

            SlotsComponent component = (SlotsComponent) generatedComponent();
            SlotsActivity activity = (SlotsActivity) this;

            activity.interstitialInteractor = (AnalyticsTracker) ((ActivityComponentImpl) component).applicationComponentImpl.analyticsTrackerProvider.get();
            activity.analyticsInteractor = (AnalyticsInteractor) ((ActivityComponentImpl) component).applicationComponentImpl.analyticsInteractorProvider.get();
            activity.sessionHolder = ((ActivityComponentImpl) component).getSessionHolder();
            // The session manager is resolved here but the activity keeps no reference to it.
            ((ActivityComponentImpl) component).applicationComponentImpl.sessionManagerProvider.get();
            activity.rewardedProvider = (RewardedProvider) ((ActivityComponentImpl) component).applicationComponentImpl.rewardedProviderProvider.get();
        }
    }
}
