package com.soldetra.cryptotradingacademy.feature.deal.closed;

import tracking.AnalyticsTracker;

import analytics.AnalyticsInteractor;

import com.soldetra.cryptotradingacademy.android.BaseActivity;

import di.ActivityComponentImpl;

import session.SessionManager;

import closeddealdi.ClosedDealComponent;

/**
 * Base for ClosedDealActivity. It fills the analytics and session fields from the activity
 * component once a context is available.
 */
public abstract class Hilt_ClosedDealActivity extends BaseActivity {
    public Hilt_ClosedDealActivity() {
        // This fires during super.onCreate, so the subclass can use fields after that call.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        // The guard keeps injection to a single pass.
        if (!this.injected8) {
            this.injected8 = true;
            ClosedDealActivity closedDealActivity = (ClosedDealActivity) this;
            ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) ((ClosedDealComponent) generatedComponent());
            closedDealActivity.interstitialInteractor = (AnalyticsTracker) activityComponentImpl.applicationComponent.analyticsTrackerProvider.get();
            closedDealActivity.analyticsInteractor = (AnalyticsInteractor) activityComponentImpl.applicationComponent.analyticsInteractorProvider.get();
            closedDealActivity.sessionHolder = activityComponentImpl.sessionHolder();
            // resolved but not stored
            SessionManager sessionManager = (SessionManager) activityComponentImpl.applicationComponent.sessionManagerProvider.get();
        }
    }

    public boolean injected8 = false;
}
