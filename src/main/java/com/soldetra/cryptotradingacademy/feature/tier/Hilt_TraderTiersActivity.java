package com.soldetra.cryptotradingacademy.feature.tier;

import tiers.TraderTiersActivityInjector;

import analytics.AnalyticsInteractor;

import com.soldetra.cryptotradingacademy.android.BaseActivity;

import di.ActivityComponentImpl;
import di.ApplicationComponentImpl;

import tracking.AnalyticsTracker;

import session.SessionManager;

import listeners.ActivityContextListener;

/**
 * Base for TraderTiersActivity. It fills the injected fields from the activity and application
 * components.
 */
public abstract class Hilt_TraderTiersActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_TraderTiersActivity() {
        // Registered in the constructor, ahead of the first context callback.
        addOnContextAvailableListener(new ActivityContextListener(this, 3));
    }

    @Override
    public final void inject() {
        // Runs once per instance. Repeat calls change nothing.
        if (!this.injected) {
            this.injected = true;
            ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) ((TraderTiersActivityInjector) generatedComponent());
            TraderTiersActivity traderTiersActivity = (TraderTiersActivity) this;
            ApplicationComponentImpl applicationComponentImpl = activityComponentImpl.applicationComponent;
            traderTiersActivity.interstitialInteractor = (AnalyticsTracker) applicationComponentImpl.analyticsTrackerProvider.get();
            traderTiersActivity.analyticsInteractor = (AnalyticsInteractor) applicationComponentImpl.analyticsInteractorProvider.get();
            // Only sessionHolder comes from the activity component.
            traderTiersActivity.sessionHolder = activityComponentImpl.sessionHolder();
            SessionManager sessionManager = (SessionManager) applicationComponentImpl.sessionManagerProvider.get();
        }
    }
}
