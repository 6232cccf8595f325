/*
 * Injects an auction activity's dependencies once its context is available. The constructor
 * registers inject(), which reaches the activity component through generatedComponent() and copies
 * the tracker, analytics, session, rewarded, repository and ads objects into AuctionActivity
 * fields. Every value except sessionHolder is read from the application component that the
 * activity component holds. The injected3 flag turns repeat calls into no-ops.
 */
package com.soldetra.cryptotradingacademy.feature.auction;

import ads.AppAdsInteractor;

import tracking.AnalyticsTracker;

import rewarded.RewardedProvider;

import analytics.AnalyticsInteractor;

import auctiondi.AuctionComponent;

import com.soldetra.cryptotradingacademy.android.BaseActivity;

import di.ActivityComponentImpl;

import session.SessionManager;

public abstract class Hilt_AuctionActivity extends BaseActivity {
    public Hilt_AuctionActivity() {
        // Injection waits for the context callback instead of running in the constructor, so the
        // component is looked up only once a context exists.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        if (!this.injected3) {
            // The flag is set before any provider runs, so if a provider throws, later calls skip
            // injection instead of retrying.
            this.injected3 = true;
            AuctionActivity auctionActivity = (AuctionActivity) this;
            ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) ((AuctionComponent) generatedComponent());
            auctionActivity.interstitialInteractor = (AnalyticsTracker) activityComponentImpl.applicationComponent.analyticsTrackerProvider.get();
            auctionActivity.analyticsInteractor = (AnalyticsInteractor) activityComponentImpl.applicationComponent.analyticsInteractorProvider.get();
            auctionActivity.sessionHolder = activityComponentImpl.sessionHolder();
            // resolved but not stored
            SessionManager sessionManager = (SessionManager) activityComponentImpl.applicationComponent.sessionManagerProvider.get();
            auctionActivity.rewardedProvider = (RewardedProvider) activityComponentImpl.applicationComponent.rewardedProviderProvider.get();
            // The repository is obtained through a component method rather than a provider field.
            auctionActivity.auctionRepository = activityComponentImpl.applicationComponent.auctionRepository();
            auctionActivity.appAdsInteractor = (AppAdsInteractor) activityComponentImpl.applicationComponent.appAdsInteractorProvider.get();
        }
    }

    public boolean injected3 = false;
}
