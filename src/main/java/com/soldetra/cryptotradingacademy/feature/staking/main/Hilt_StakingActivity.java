package com.soldetra.cryptotradingacademy.feature.staking.main;

import ads.AppAdsInteractor;

import tracking.AnalyticsTracker;

import analytics.AnalyticsInteractor;

import callbacks.ContextAvailableCallback;

import com.soldetra.cryptotradingacademy.android.BaseActivity;

import di.ActivityComponentImpl;
import di.ApplicationComponentImpl;

import session.SessionManager;

import staking.StakingActivityInjector;

/**
 * Base for StakingActivity. It fills the injected fields from the activity and application
 * components.
 */
public abstract class Hilt_StakingActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_StakingActivity() {
        // Registered in the constructor so the listener is in place before the context first
        // becomes available.
        addOnContextAvailableListener(new ContextAvailableCallback(this, 4));
    }

    @Override
    public final void inject() {
        // Later calls leave the fields from the first call unchanged.
        if (!this.injected) {
            this.injected = true;
            ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) ((StakingActivityInjector) generatedComponent());
            StakingActivity stakingActivity = (StakingActivity) this;
            ApplicationComponentImpl applicationComponentImpl = activityComponentImpl.applicationComponent;
            stakingActivity.interstitialInteractor = (AnalyticsTracker) applicationComponentImpl.analyticsTrackerProvider.get();
            stakingActivity.analyticsInteractor = (AnalyticsInteractor) applicationComponentImpl.analyticsInteractorProvider.get();
            // sessionHolder comes from the activity component. The other fields come from
            // application-wide providers.
            stakingActivity.sessionHolder = activityComponentImpl.sessionHolder();
            SessionManager sessionManager = (SessionManager) applicationComponentImpl.sessionManagerProvider.get();
            AppAdsInteractor appAdsInteractor = (AppAdsInteractor) applicationComponentImpl.appAdsInteractorProvider.get();
        }
    }
}
