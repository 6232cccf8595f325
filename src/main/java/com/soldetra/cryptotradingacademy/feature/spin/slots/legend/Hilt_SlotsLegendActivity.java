/*
 * Fills a SlotsLegendActivity's interstitial presenter, tracker group and session holder from its
 * generated component, at most once per instance. The constructor registers an anonymous
 * OnContextAvailableListener that calls inject. inject reads the presenter and the trackers from
 * the application component's providers and the session holder from the activity component. The
 * injected24 flag turns repeat calls into no-ops, and casting this to SlotsLegendActivity fails
 * for any other subclass.
 */
package com.soldetra.cryptotradingacademy.feature.spin.slots.legend;

import app.ads.interstitial.InterstitialPresenter;

import app.analytics.TrackerGroup;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.soldetra.cryptotradingacademy.android.BaseActivity;

import app.di.ActivityComponent;

import slotslegend.SlotsLegendComponent;

public abstract class Hilt_SlotsLegendActivity extends BaseActivity {
    /**
     * Flipped before any lookup, so a re-entrant call during the lookups does not inject twice.
     */
    public boolean injected24 = false;

    public Hilt_SlotsLegendActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(android.content.Context context) {
                inject();
            }
        });
    }

    @Override
    public final void inject() {
        if (!injected24) {
            injected24 = true;
            SlotsLegendComponent component = (SlotsLegendComponent) generatedComponent();
            SlotsLegendActivity activity = (SlotsLegendActivity) this;

            activity.interstitialInteractor = (InterstitialPresenter) ((ActivityComponent) component).applicationComponent.interstitialPresenterProvider.get();
            activity.analyticsInteractor = (TrackerGroup) ((ActivityComponent) component).applicationComponent.trackerGroupProvider.get();
            activity.sessionHolder = ((ActivityComponent) component).sessionHolder();
            // The session manager is resolved here but the activity keeps no reference to it.
            ((ActivityComponent) component).applicationComponent.sessionManagerProvider.get();
        }
    }
}
