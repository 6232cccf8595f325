/*
 * Injects an FAQ activity's tracker, analytics and session fields once its context is available.
 * The constructor registers inject(), which casts generatedComponent() through FaqComponent to
 * ActivityComponentImpl and fills the FaqActivity fields. The injected9 flag limits this to one
 * pass per instance.
 */
package com.soldetra.cryptotradingacademy.feature.faq;

import tracking.AnalyticsTracker;

import analytics.AnalyticsInteractor;

import com.soldetra.cryptotradingacademy.android.BaseActivity;

import di.ActivityComponentImpl;

import session.SessionManager;

import faqdi.FaqComponent;

public abstract class Hilt_FaqActivity extends BaseActivity {
    public Hilt_FaqActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        if (!this.injected9) {
            // Setting the flag first means a provider failure is not retried on a later call.
            this.injected9 = true;
            FaqActivity faqActivity = (FaqActivity) this;
            ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) ((FaqComponent) generatedComponent());
            faqActivity.interstitialInteractor = (AnalyticsTracker) activityComponentImpl.applicationComponent.analyticsTrackerProvider.get();
            faqActivity.analyticsInteractor = (AnalyticsInteractor) activityComponentImpl.applicationComponent.analyticsInteractorProvider.get();
            // sessionHolder comes from the activity component, while the other two values come
            // from its application component.
            faqActivity.sessionHolder = activityComponentImpl.sessionHolder();
            // resolved but not stored
            SessionManager sessionManager = (SessionManager) activityComponentImpl.applicationComponent.sessionManagerProvider.get();
        }
    }

    public boolean injected9 = false;
}
