/*
 * Fills a SlotsActivity's interstitial presenter, tracker group, session holder and rewarded-ad
 * provider from its generated component, at most once per instance. The constructor hooks inject
 * to the context-available callback. inject takes most values from the application component's
 * providers and the session holder from the activity component. The injected25 flag blocks a
 * second run, and casting this to SlotsActivity fails for any other subclass.
 */
package com.soldetra.cryptotradingacademy.feature.spin.slots.main;

import app.ads.interstitial.InterstitialPresenter;

import ads.reward.RewardedAdProvider;

import app.analytics.TrackerGroup;

import com.soldetra.cryptotradingacademy.android.BaseActivity;

import app.di.ActivityComponent;

import slots.SlotsComponent;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_SlotsActivity extends BaseActivity {

    /**
     * Guards inject; it stays true for the life of this instance, so later context callbacks skip
     * every lookup.
     */
    public boolean injected25 = false;

    public Hilt_SlotsActivity() {
        // inject() runs from the context-available callback, during ComponentActivity.onCreate.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(android.content.Context context) {
                inject();
            }
        });
    }

    @Override
    public final void inject() {
        if (!injected25) {
            injected25 = true;

            SlotsComponent component = (SlotsComponent) generatedComponent();
            SlotsActivity activity = (SlotsActivity) this;

            activity.interstitialInteractor = (InterstitialPresenter) ((ActivityComponent) component).applicationComponent.interstitialPresenterProvider.get();
            activity.analyticsInteractor = (TrackerGroup) ((ActivityComponent) component).applicationComponent.trackerGroupProvider.get();
            activity.sessionHolder = ((ActivityComponent) component).sessionHolder();
            // The session manager is resolved here but the activity keeps no reference to it.
            ((ActivityComponent) component).applicationComponent.sessionManagerProvider.get();
            // Unlike the legend slots activity, this screen also receives a rewarded-ad provider,
            // fetched after the session manager.
            activity.rewardedProvider = (RewardedAdProvider) ((ActivityComponent) component).applicationComponent.rewardedAdProviderProvider.get();
        }
    }
}
