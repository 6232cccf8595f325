/*
 * Fills the notification settings screen's interstitial, analytics and session fields once the
 * activity has a context. The constructor adds a listener that calls inject. inject runs only on
 * its first call and reads providers from the application component held by the activity
 * component.
 */
package com.soldetra.cryptotradingacademy.feature.notifications.settings;

import app.analytics.TrackerGroup;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.soldetra.cryptotradingacademy.android.BaseActivity;

import app.di.ActivityComponent;
import app.di.ApplicationComponent;


import session.SessionManager;

import app.ads.interstitial.InterstitialPresenter;

public abstract class Hilt_NotificationSettingsActivity extends  com.soldetra.cryptotradingacademy.android.BaseActivity {
  public boolean injected = false;

  public Hilt_NotificationSettingsActivity() {
    super();
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      // Both casts here are to the same type, so a component of any other type fails at the first
      // one with a ClassCastException.
      ActivityComponent activityComponent = ((ActivityComponent) generatedComponent());
      NotificationSettingsActivity activity = (NotificationSettingsActivity) this;
      ActivityComponent activityComponentImpl = ((ActivityComponent) activityComponent);
      ApplicationComponent applicationComponentImpl = activityComponentImpl.applicationComponent;
      // The field names differ from the assigned types: interstitialInteractor receives the
      // InterstitialPresenter from interstitialProvider, and analyticsInteractor receives the
      // TrackerGroup from trackerGroup.
      activity.interstitialInteractor = ((InterstitialPresenter) applicationComponentImpl.interstitialProvider.get());
      activity.analyticsInteractor = ((TrackerGroup) applicationComponentImpl.trackerGroup.get());
      activity.sessionHolder = activityComponentImpl.sessionHolder();
      // Resolved without being stored.
      SessionManager sessionManager = ((SessionManager) applicationComponentImpl.sessionManagerProvider.get());
    }
  }
}
