package com.soldetra.cryptotradingacademy.feature.staking.protect;

import stakingprotect.StakingDepositProtectActivityInjector;

import ads.AppAdsInteractor;

import rewarded.RewardedProvider;

import analytics.AnalyticsInteractor;

import com.soldetra.cryptotradingacademy.android.BaseActivity;

import di.ActivityComponentImpl;
import di.ApplicationComponentImpl;

import tracking.AnalyticsTracker;

import session.SessionManager;

import listeners.ActivityContextListener;

/**
 * Base for StakingDepositProtectActivity. It fills the injected fields, including
 * rewardedProvider, from the activity and application components.
 */
public abstract class Hilt_StakingDepositProtectActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_StakingDepositProtectActivity() {
        // Registered in the constructor so the listener exists before the context first becomes
        // available.
        addOnContextAvailableListener(new ActivityContextListener(this, 1));
    }

    @Override
    public final void inject() {
        // Runs once per instance. A second call keeps the fields set by the first.
        if (!this.injected) {
            this.injected = true;
            ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) ((StakingDepositProtectActivityInjector) generatedComponent());
            StakingDepositProtectActivity stakingDepositProtectActivity = (StakingDepositProtectActivity) this;
            ApplicationComponentImpl applicationComponentImpl = activityComponentImpl.applicationComponent;
            stakingDepositProtectActivity.interstitialInteractor = (AnalyticsTracker) applicationComponentImpl.analyticsTrackerProvider.get();
            stakingDepositProtectActivity.analyticsInteractor = (AnalyticsInteractor) applicationComponentImpl.analyticsInteractorProvider.get();
            // sessionHolder is taken from the activity component. Every other field comes from an
            // application-wide provider.
            stakingDepositProtectActivity.sessionHolder = activityComponentImpl.sessionHolder();
            SessionManager sessionManager = (SessionManager) applicationComponentImpl.sessionManagerProvider.get();
            AppAdsInteractor appAdsInteractor = (AppAdsInteractor) applicationComponentImpl.appAdsInteractorProvider.get();
            stakingDepositProtectActivity.rewardedProvider = (RewardedProvider) applicationComponentImpl.rewardedProviderProvider.get();
        }
    }
}
