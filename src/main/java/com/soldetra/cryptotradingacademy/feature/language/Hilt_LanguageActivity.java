/*
 * Fills the language screen's dependency fields once the activity has a context. The constructor
 * registers a listener that calls inject, and the injected flag makes sure the fields are set at
 * most once per instance.
 */
package com.soldetra.cryptotradingacademy.feature.language;

import analytics.AnalyticsInteractor;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.soldetra.cryptotradingacademy.android.BaseActivity;

import di.ActivityComponentImpl;
import di.ApplicationComponentImpl;

import languageinjection.ActivityComponent;

import session.SessionManager;

import tracking.AnalyticsTracker;

public abstract class Hilt_LanguageActivity extends  BaseActivity {
  public boolean injected = false;

  public Hilt_LanguageActivity() {
    super();
    // Until this listener fires, the injected fields are still unset, so nothing that runs earlier
    // in the activity's life may read them.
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
      // The flag is set before any lookup, so a second call returns without injecting again. So
      // does a call made after a lookup threw.
      injected = true;
      ActivityComponent activityComponent = ((ActivityComponent) a());
      LanguageActivity activity = (LanguageActivity) this;
      ActivityComponentImpl activityComponentImpl = ((ActivityComponentImpl) activityComponent);
      ApplicationComponentImpl applicationComponentImpl = activityComponentImpl.applicationComponentImpl;
      activity.analyticsTracker = ((AnalyticsTracker) applicationComponentImpl.analyticsTrackerProvider.get());
      activity.analyticsInteractor = ((AnalyticsInteractor) applicationComponentImpl.analyticsInteractorProvider.get());
      activity.sessionHolder = activityComponentImpl.sessionHolder();
      // Resolved without being stored.
      SessionManager sessionManager = ((SessionManager) applicationComponentImpl.sessionManagerProvider.get());
    }
  }
}
