/*
 * Injects a balance activity's tracker, analytics and session fields once its context is
 * available. The constructor registers inject(), which casts generatedComponent() through
 * BalanceComponent to ActivityComponentImpl and fills the BalanceActivity fields from it. The
 * injected4 flag limits this to one pass per instance.
 */
package com.soldetra.cryptotradingacademy.feature.balance;

import tracking.AnalyticsTracker;

import analytics.AnalyticsInteractor;

import balancedi.BalanceComponent;

import com.soldetra.cryptotradingacademy.android.BaseActivity;

import di.ActivityComponentImpl;

import session.SessionManager;

public abstract class Hilt_BalanceActivity extends BaseActivity {
    public Hilt_BalanceActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        if (!this.injected4) {
            this.injected4 = true;
            BalanceActivity balanceActivity = (BalanceActivity) this;
            // If the component is not an ActivityComponentImpl, this cast throws
            // ClassCastException before any field is set.
            ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) ((BalanceComponent) generatedComponent());
            balanceActivity.interstitialInteractor = (AnalyticsTracker) activityComponentImpl.applicationComponent.analyticsTrackerProvider.get();
            balanceActivity.analyticsInteractor = (AnalyticsInteractor) activityComponentImpl.applicationComponent.analyticsInteractorProvider.get();
            // Unlike the other fields, sessionHolder comes from the activity component rather than
            // the application component.
            balanceActivity.sessionHolder = activityComponentImpl.sessionHolder();
            // resolved but not stored
            SessionManager sessionManager = (SessionManager) activityComponentImpl.applicationComponent.sessionManagerProvider.get();
        }
    }

    public boolean injected4 = false;
}
