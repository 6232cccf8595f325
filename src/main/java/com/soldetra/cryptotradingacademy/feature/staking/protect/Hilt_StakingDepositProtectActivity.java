/*
 * Fills the deposit-protect activity's interstitial, analytics, session and rewarded-ad fields
 * from the activity component. The constructor registers a listener that calls inject once a
 * context is available, and the injected flag makes every later call a no-op, so each field is
 * assigned exactly once per instance.
 */
package com.soldetra.cryptotradingacademy.feature.staking.protect;

import stakingprotect.StakingDepositProtectActivityInjector;

import ads.reward.RewardedAdProvider;

import app.analytics.TrackerGroup;

import com.soldetra.cryptotradingacademy.android.BaseActivity;

import app.di.ActivityComponent;
import app.di.ApplicationComponent;

import app.ads.interstitial.InterstitialPresenter;

import session.SessionManager;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_StakingDepositProtectActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_StakingDepositProtectActivity() {
        // Injection is deferred to this listener because the component lookup needs a context,
        // which the activity lacks during construction.
        addOnContextAvailableListener((OnContextAvailableListener) context -> inject());
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // Flag is set before any provider call, so a repeat call returns early.
            this.injected = true;
            ActivityComponent activityComponentImpl = (ActivityComponent) ((StakingDepositProtectActivityInjector) generatedComponent());
            StakingDepositProtectActivity stakingDepositProtectActivity = (StakingDepositProtectActivity) this;
            // Most dependencies come from the application-wide component; the session holder is
            // resolved by the activity component.
            ApplicationComponent applicationComponentImpl = activityComponentImpl.applicationComponent;
            stakingDepositProtectActivity.interstitialInteractor = (InterstitialPresenter) applicationComponentImpl.interstitialProvider.get();
            stakingDepositProtectActivity.analyticsInteractor = (TrackerGroup) applicationComponentImpl.trackerGroup.get();
            stakingDepositProtectActivity.sessionHolder = activityComponentImpl.sessionHolder();
            SessionManager sessionManager = (SessionManager) applicationComponentImpl.sessionManagerProvider.get();
            // Beyond the fields shared with the other staking activity, this one also receives the
            // rewarded-ad provider.
            stakingDepositProtectActivity.rewardedProvider = (RewardedAdProvider) applicationComponentImpl.rewardedAdProviderProvider.get();
        }
    }
}
