package com.soldetra.cryptotradingacademy.feature.challenge.list;

import tracking.AnalyticsTracker;

import rewarded.RewardedProvider;

import analytics.AnalyticsInteractor;

import com.soldetra.cryptotradingacademy.android.BaseActivity;

import di.ActivityComponentImpl;

import session.SessionManager;

import challengesdi.ChallengesListComponent;

/**
 * Base for ChallengesListActivity. It fills the analytics, session and rewardedProvider fields
 * from the activity component.
 */
public abstract class Hilt_ChallengesListActivity extends BaseActivity {
    public Hilt_ChallengesListActivity() {
        // Injection happens during super.onCreate, so subclass code after that call sees filled
        // fields.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        // The guard makes repeat calls no-ops, so fields are never reassigned.
        if (!this.injected6) {
            this.injected6 = true;
            ChallengesListActivity challengesListActivity = (ChallengesListActivity) this;
            ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) ((ChallengesListComponent) generatedComponent());
            challengesListActivity.interstitialInteractor = (AnalyticsTracker) activityComponentImpl.applicationComponent.analyticsTrackerProvider.get();
            challengesListActivity.analyticsInteractor = (AnalyticsInteractor) activityComponentImpl.applicationComponent.analyticsInteractorProvider.get();
            challengesListActivity.sessionHolder = activityComponentImpl.sessionHolder();
            // resolved but not stored
            SessionManager sessionManager = (SessionManager) activityComponentImpl.applicationComponent.sessionManagerProvider.get();
            challengesListActivity.rewardedProvider = (RewardedProvider) activityComponentImpl.applicationComponent.rewardedProviderProvider.get();
        }
    }

    public boolean injected6 = false;
}
