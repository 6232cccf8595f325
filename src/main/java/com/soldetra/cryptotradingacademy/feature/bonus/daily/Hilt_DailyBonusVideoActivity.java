/*
 * Injects a daily bonus video activity's dependencies once its context is available. The
 * constructor registers inject(), which casts generatedComponent() to the activity component and
 * fills the tracker, analytics, session and rewarded fields of DailyBonusVideoActivity. The
 * injected5 flag limits this to one pass per instance.
 */
package com.soldetra.cryptotradingacademy.feature.bonus.daily;

import tracking.AnalyticsTracker;

import rewarded.RewardedProvider;

import analytics.AnalyticsInteractor;

import com.soldetra.cryptotradingacademy.android.BaseActivity;

import videobonusdi.DailyBonusVideoComponent;

import di.ActivityComponentImpl;

import session.SessionManager;

public abstract class Hilt_DailyBonusVideoActivity extends BaseActivity {
    public Hilt_DailyBonusVideoActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        if (!this.injected5) {
            // The flag is raised before resolution starts, so a provider that throws leaves the
            // fields unset and later calls do not retry.
            this.injected5 = true;
            DailyBonusVideoActivity dailyBonusVideoActivity = (DailyBonusVideoActivity) this;
            ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) ((DailyBonusVideoComponent) generatedComponent());
            dailyBonusVideoActivity.interstitialInteractor = (AnalyticsTracker) activityComponentImpl.applicationComponent.analyticsTrackerProvider.get();
            dailyBonusVideoActivity.analyticsInteractor = (AnalyticsInteractor) activityComponentImpl.applicationComponent.analyticsInteractorProvider.get();
            // sessionHolder is scoped to the activity component, while the other values come from
            // its applicationComponent.
            dailyBonusVideoActivity.sessionHolder = activityComponentImpl.sessionHolder();
            // resolved but not stored
            SessionManager sessionManager = (SessionManager) activityComponentImpl.applicationComponent.sessionManagerProvider.get();
            dailyBonusVideoActivity.rewardedProvider = (RewardedProvider) activityComponentImpl.applicationComponent.rewardedProviderProvider.get();
        }
    }

    public boolean injected5 = false;
}
