package com.soldetra.cryptotradingacademy.feature.spin.lucky.main;

import app.ads.interstitial.InterstitialPresenter;

import ads.reward.RewardedAdProvider;

import app.analytics.TrackerGroup;


import com.soldetra.cryptotradingacademy.android.BaseActivity;

import app.di.ActivityComponent;

import selvafen.SelvaFenComponent;

/**
 * Fills SelvaFenActivity's fields, including rewardedProvider, from its generated component. Any
 * other subclass fails the cast in inject.
 */
public abstract class Hilt_SelvaFenActivity extends BaseActivity {
    public boolean injected23 = false;

    public Hilt_SelvaFenActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        if (!injected23) {
            // The flag is set before the providers run, so inject works at most once. A throwing
            // provider leaves the remaining fields unset for good, and rewardedProvider is the
            // last of them.
            injected23 = true;
            SelvaFenComponent component = (SelvaFenComponent) generatedComponent();
            SelvaFenActivity activity = (SelvaFenActivity) this;

            activity.interstitialInteractor = (InterstitialPresenter) ((ActivityComponent) component).applicationComponent.interstitialProvider.get();
            activity.analyticsInteractor = (TrackerGroup) ((ActivityComponent) component).applicationComponent.trackerGroup.get();
            activity.sessionHolder = ((ActivityComponent) component).sessionHolder();
            // The session manager is resolved here but the activity keeps no reference to it.
            ((ActivityComponent) component).applicationComponent.sessionManagerProvider.get();
            activity.rewardedProvider = (RewardedAdProvider) ((ActivityComponent) component).applicationComponent.rewardedAdProvider.get();
        }
    }
}
