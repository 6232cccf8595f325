/*
 * Fills the trader tiers activity's interstitial, analytics and session fields from the activity
 * component. The constructor registers a listener that calls inject once the activity has a
 * context, and the injected flag stops any later call from assigning the fields again.
 */
package com.soldetra.cryptotradingacademy.feature.tier;

import tiers.TraderTiersActivityInjector;

import app.analytics.TrackerGroup;

import com.soldetra.cryptotradingacademy.android.BaseActivity;

import app.di.ActivityComponent;
import app.di.ApplicationComponent;

import app.ads.interstitial.InterstitialPresenter;

import session.SessionManager;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_TraderTiersActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_TraderTiersActivity() {
        // The component lookup needs a context, so injection is deferred until the activity
        // reports one.
        addOnContextAvailableListener((OnContextAvailableListener) context -> inject());
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // Set before the providers are queried, so repeat or re-entrant calls return at once.
            this.injected = true;
            ActivityComponent activityComponentImpl = (ActivityComponent) ((TraderTiersActivityInjector) generatedComponent());
            TraderTiersActivity traderTiersActivity = (TraderTiersActivity) this;
            // Interstitial, tracker and session manager come from the application-wide component;
            // the session holder comes from the activity component.
            ApplicationComponent applicationComponentImpl = activityComponentImpl.applicationComponent;
            traderTiersActivity.interstitialInteractor = (InterstitialPresenter) applicationComponentImpl.interstitialProvider.get();
            traderTiersActivity.analyticsInteractor = (TrackerGroup) applicationComponentImpl.trackerGroup.get();
            traderTiersActivity.sessionHolder = activityComponentImpl.sessionHolder();
            SessionManager sessionManager = (SessionManager) applicationComponentImpl.sessionManagerProvider.get();
        }
    }
}
