/*
 * Fills the staking activity's ad, analytics and session fields from the activity component. The
 * constructor registers a context-available listener that calls inject, so the fields are set once
 * the activity has a context, and the injected flag turns later calls into no-ops.
 */
package com.soldetra.cryptotradingacademy.feature.staking.main;

import app.ads.interstitial.InterstitialPresenter;

import app.analytics.TrackerGroup;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.soldetra.cryptotradingacademy.android.BaseActivity;

import app.di.ActivityComponent;
import app.di.ApplicationComponent;

import session.SessionManager;

import staking.StakingActivityInjector;

public abstract class Hilt_StakingActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_StakingActivity() {
        // Fields cannot be resolved before a context exists, so injection waits for this listener.
        addOnContextAvailableListener((OnContextAvailableListener) context -> inject());
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // Set first so a re-entrant or repeated call returns without re-assigning fields.
            this.injected = true;
            ActivityComponent activityComponentImpl = (ActivityComponent) ((StakingActivityInjector) generatedComponent());
            StakingActivity stakingActivity = (StakingActivity) this;
            // Interstitial, tracker and session manager come from the application-wide component;
            // only the session holder comes from the activity component itself.
            ApplicationComponent applicationComponentImpl = activityComponentImpl.applicationComponent;
            stakingActivity.interstitialInteractor = (InterstitialPresenter) applicationComponentImpl.interstitialProvider.get();
            stakingActivity.analyticsInteractor = (TrackerGroup) applicationComponentImpl.trackerGroup.get();
            stakingActivity.sessionHolder = activityComponentImpl.sessionHolder();
            SessionManager sessionManager = (SessionManager) applicationComponentImpl.sessionManagerProvider.get();
        }
    }
}
