/*
 * Injects the language settings activity's tracker, interactor and session holder through a
 * listener added in the constructor. inject reaches the application component through the activity
 * component and does its work only on the first call, which the injected flag tracks.
 */
package com.soldetra.cryptotradingacademy.feature.languagesettings;

import analytics.AnalyticsInteractor;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.soldetra.cryptotradingacademy.android.BaseActivity;

import di.ActivityComponentImpl;
import di.ApplicationComponentImpl;

import languagesettingsinjection.ActivityComponent;

import session.SessionManager;

import tracking.AnalyticsTracker;

public abstract class Hilt_LanguageSettingsActivity extends  BaseActivity {
  public boolean injected = false;

  public Hilt_LanguageSettingsActivity() {
    super();
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Because injection is deferred to this callback, the fields stay null from construction
        // until the activity first has a context.
        inject();
      }
    });
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ActivityComponent activityComponent = ((ActivityComponent) a());
      LanguageSettingsActivity activity = (LanguageSettingsActivity) this;
      ActivityComponentImpl activityComponentImpl = ((ActivityComponentImpl) activityComponent);
      ApplicationComponentImpl applicationComponentImpl = activityComponentImpl.applicationComponentImpl;
      activity.analyticsTracker = ((AnalyticsTracker) applicationComponentImpl.analyticsTrackerProvider.get());
      activity.analyticsInteractor = ((AnalyticsInteractor) applicationComponentImpl.analyticsInteractorProvider.get());
      // The two fields above come from application component providers, but the session holder is
      // requested from the activity component itself.
      activity.sessionHolder = activityComponentImpl.sessionHolder();
      // Resolved without being stored.
      SessionManager sessionManager = ((SessionManager) applicationComponentImpl.sessionManagerProvider.get());
    }
  }
}
