package com.soldetra.cryptotradingacademy.feature.daily.bonus;

import tracking.AnalyticsTracker;

import rewarded.RewardedProvider;

import analytics.AnalyticsInteractor;

import com.soldetra.cryptotradingacademy.android.BaseActivity;

import di.ActivityComponentImpl;

import session.SessionManager;

import dailybonusdi.DailyBonusComponent;

/**
 * Base for DailyBonusActivity. It fills the analytics, session and rewardedProvider fields from
 * the activity component.
 */
public abstract class Hilt_DailyBonusActivity extends BaseActivity {
    public Hilt_DailyBonusActivity() {
        // The listener runs inside super.onCreate, so fields are ready once that call returns.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        // Once the flag is set, further calls leave the fields untouched.
        if (!this.injected7) {
            this.injected7 = true;
            DailyBonusActivity dailyBonusActivity = (DailyBonusActivity) this;
            ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) ((DailyBonusComponent) generatedComponent());
            dailyBonusActivity.interstitialInteractor = (AnalyticsTracker) activityComponentImpl.applicationComponent.analyticsTrackerProvider.get();
            dailyBonusActivity.analyticsInteractor = (AnalyticsInteractor) activityComponentImpl.applicationComponent.analyticsInteractorProvider.get();
            dailyBonusActivity.sessionHolder = activityComponentImpl.sessionHolder();
            // resolved but not stored
            SessionManager sessionManager = (SessionManager) activityComponentImpl.applicationComponent.sessionManagerProvider.get();
            dailyBonusActivity.rewardedProvider = (RewardedProvider) activityComponentImpl.applicationComponent.rewardedProviderProvider.get();
        }
    }

    public boolean injected7 = false;
}
