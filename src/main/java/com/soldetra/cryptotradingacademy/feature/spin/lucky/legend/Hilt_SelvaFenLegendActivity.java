package com.soldetra.cryptotradingacademy.feature.spin.lucky.legend;

import tracking.AnalyticsTracker;

import analytics.AnalyticsInteractor;

import callbacks.ActivityContextListener;

import com.soldetra.cryptotradingacademy.android.BaseActivity;

import di.ActivityComponentImpl;

import luckyspinlegend.SelvaFenLegendComponent;

/**
 * Fills SelvaFenLegendActivity's fields from its generated component. Any other subclass fails
 * the cast in inject.
 */
public abstract class Hilt_SelvaFenLegendActivity extends BaseActivity {
    public boolean injected22 = false;

    public Hilt_SelvaFenLegendActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 26));
    }

    @Override
    public final void inject() {
        if (!injected22) {
            // The flag is set before the providers run, so inject works at most once. If a
            // provider throws, later calls still skip and the fields stay unset.
            injected22 = true;
            SelvaFenLegendComponent component = (SelvaFenLegendComponent) generatedComponent();
            SelvaFenLegendActivity activity = (SelvaFenLegendActivity) this;

            activity.interstitialInteractor = (AnalyticsTracker) ((ActivityComponentImpl) component).applicationComponentImpl.analyticsTrackerProvider.get();
            activity.analyticsInteractor = (AnalyticsInteractor) ((ActivityComponentImpl) component).applicationComponentImpl.analyticsInteractorProvider.get();
            activity.sessionHolder = ((ActivityComponentImpl) component).getSessionHolder();
            // The session manager is resolved here but the activity keeps no reference to it.
            ((ActivityComponentImpl) component).applicationComponentImpl.sessionManagerProvider.get();
        }
    }
}
