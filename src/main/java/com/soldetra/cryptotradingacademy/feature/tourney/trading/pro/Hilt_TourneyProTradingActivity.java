/*
 * Activity base for TourneyProTradingActivity that, once a context is available, fills its
 * tracker, interactor and per-activity dependency fields from the activity and application
 * components. inject casts this to TourneyProTradingActivity, so any other subclass fails with
 * ClassCastException.
 */
package com.soldetra.cryptotradingacademy.feature.tourney.trading.pro;

import tracking.AnalyticsTracker;

import analytics.AnalyticsInteractor;

import tourneyprotradingentry.ProTradingActivityEntryPoint;

import com.soldetra.cryptotradingacademy.android.BaseActivity;

import injection.ActivityComponentImpl;
import injection.ApplicationComponentImpl;

import session.SessionManager;

import listeners.ActivityContextListener;

public abstract class Hilt_TourneyProTradingActivity extends BaseActivity {
  /**
   * Once set, inject returns at once, so the fields are filled only on the first call.
   */
  public boolean injected30 = false;

  public Hilt_TourneyProTradingActivity() {
    // Added in the constructor so it is registered before onCreate makes a context available; the
    // listener gets this activity and the value 10.
    addOnContextAvailableListener(new ActivityContextListener(this, 10));
  }

  @Override
  public final void inject() {
    if (!injected30) {
      injected30 = true;
      ProTradingActivityEntryPoint entryPoint = (ProTradingActivityEntryPoint) a();
      BaseActivity activity = (TourneyProTradingActivity) this;
      // Same object as entryPoint, cast to the concrete component for applicationComponent and
      // createActivityDependency.
      ActivityComponentImpl activityComponent = (ActivityComponentImpl) entryPoint;
      ApplicationComponentImpl applicationComponent = activityComponent.applicationComponent;
      activity.analyticsTracker = (AnalyticsTracker) applicationComponent.analyticsTrackerProvider.get();
      activity.analyticsInteractor = (AnalyticsInteractor) applicationComponent.analyticsInteractorProvider.get();
      activity.activityDependency = activityComponent.createActivityDependency();
      SessionManager sessionManager = (SessionManager) applicationComponent.sessionManagerProvider.get();
    }
  }
}
