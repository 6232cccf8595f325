package com.soldetra.cryptotradingacademy.feature.spin.slots.legend;

import tracking.AnalyticsTracker;

import analytics.AnalyticsInteractor;

import callbacks.ActivityContextListener;

import com.soldetra.cryptotradingacademy.android.BaseActivity;

import di.ActivityComponentImpl;

import slotslegend.SlotsLegendComponent;

/**
 * Fills SlotsLegendActivity's fields from its generated component. Any other subclass fails the
 * cast in inject.
 */
public abstract class Hilt_SlotsLegendActivity extends BaseActivity {
    public boolean injected24 = false;

    public Hilt_SlotsLegendActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 29));
    }

    @Override
    public final void inject() {
        if (!injected24) {
            // The flag is set before the providers run, so inject works at most once. If a
            // provider throws, later calls still skip and the fields stay unset.
            injected24 = true;
            SlotsLegendComponent component = (SlotsLegendComponent) generatedComponent();
            SlotsLegendActivity activity = (SlotsLegendActivity) this;

            activity.interstitialInteractor = (AnalyticsTracker) ((ActivityComponentImpl) component).applicationComponentImpl.analyticsTrackerProvider.get();
            activity.analyticsInteractor = (AnalyticsInteractor) ((ActivityComponentImpl) component).applicationComponentImpl.analyticsInteractorProvider.get();
            activity.sessionHolder = ((ActivityComponentImpl) component).getSessionHolder();
            // The session manager is resolved here but the activity keeps no reference to it.
            ((ActivityComponentImpl) component).applicationComponentImpl.sessionManagerProvider.get();
        }
    }
}
