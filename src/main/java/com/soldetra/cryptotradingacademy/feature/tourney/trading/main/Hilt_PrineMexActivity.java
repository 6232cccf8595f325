/*
 * Activity base for PrineMexActivity that fills its tracker, interactor and per-activity
 * dependency fields from the activity and application components once a context exists.
 */
package com.soldetra.cryptotradingacademy.feature.tourney.trading.main;

import tracking.AnalyticsTracker;

import analytics.AnalyticsInteractor;

import tourneytradingactivityentry.TradingActivityEntryPoint;

import com.soldetra.cryptotradingacademy.android.BaseActivity;

import injection.ActivityComponentImpl;
import injection.ApplicationComponentImpl;

import session.SessionManager;

import listeners.ActivityContextListener;

/**
 * Base for PrineMexActivity. inject casts this to that class, so any other subclass fails
 * with ClassCastException.
 */
public abstract class Hilt_PrineMexActivity extends BaseActivity {
  /**
   * Once true, later inject calls return without touching the fields.
   */
  public boolean injected29 = false;

  public Hilt_PrineMexActivity() {
    // Registered in the constructor, so the listener is in place before onCreate makes a context
    // available; it gets this activity and the value 7.
    addOnContextAvailableListener(new ActivityContextListener(this, 7));
  }

  @Override
  public final void inject() {
    if (!injected29) {
      injected29 = true;
      TradingActivityEntryPoint entryPoint = (TradingActivityEntryPoint) a();
      BaseActivity activity = (PrineMexActivity) this;
      // Same object as entryPoint, cast to the concrete component to reach applicationComponent
      // and createActivityDependency.
      ActivityComponentImpl activityComponent = (ActivityComponentImpl) entryPoint;
      ApplicationComponentImpl applicationComponent = activityComponent.applicationComponent;
      activity.analyticsTracker = (AnalyticsTracker) applicationComponent.analyticsTrackerProvider.get();
      activity.analyticsInteractor = (AnalyticsInteractor) applicationComponent.analyticsInteractorProvider.get();
      // Comes from the activity component rather than from an application provider.
      activity.activityDependency = activityComponent.createActivityDependency();
      SessionManager sessionManager = (SessionManager) applicationComponent.sessionManagerProvider.get();
    }
  }
}
