/*
 * Activity base for ElveRaDetailsActivity that fills its tracker, interactor, per-activity
 * dependency and rewardedProvider fields from the activity and application components once a
 * context is available.
 */
package com.soldetra.cryptotradingacademy.feature.tourney.trading.symbol;

import tracking.AnalyticsTracker;

import analytics.AnalyticsInteractor;

import rewarded.RewardedProvider;

import tourneysymbolentry.SymbolDetailsEntryPoint;

import com.soldetra.cryptotradingacademy.android.BaseActivity;

import injection.ActivityComponentImpl;
import injection.ApplicationComponentImpl;

import session.SessionManager;

import listeners.ActivityContextListener;

/**
 * Base for ElveRaDetailsActivity. inject casts this to that class, so any other subclass
 * fails with ClassCastException.
 */
public abstract class Hilt_ElveRaDetailsActivity extends BaseActivity {
  /**
   * Guards inject so the fields are filled only on its first call.
   */
  public boolean injected31 = false;

  public Hilt_ElveRaDetailsActivity() {
    // Registered in the constructor, before onCreate makes a context available; the listener gets
    // this activity and the value 12.
    addOnContextAvailableListener(new ActivityContextListener(this, 12));
  }

  @Override
  public final void inject() {
    if (!injected31) {
      injected31 = true;
      SymbolDetailsEntryPoint entryPoint = (SymbolDetailsEntryPoint) a();
      ElveRaDetailsActivity activity = (ElveRaDetailsActivity) this;
      // Same object as entryPoint, cast to the concrete component for applicationComponent and
      // createActivityDependency.
      ActivityComponentImpl activityComponent = (ActivityComponentImpl) entryPoint;
      ApplicationComponentImpl applicationComponent = activityComponent.applicationComponent;
      activity.analyticsTracker = (AnalyticsTracker) applicationComponent.analyticsTrackerProvider.get();
      activity.analyticsInteractor = (AnalyticsInteractor) applicationComponent.analyticsInteractorProvider.get();
      activity.activityDependency = activityComponent.createActivityDependency();
      SessionManager sessionManager = (SessionManager) applicationComponent.sessionManagerProvider.get();
      // Unlike the pro and main trading bases, this activity also receives a rewardedProvider.
      activity.rewardedProvider = (RewardedProvider) applicationComponent.rewardedProviderProvider.get();
    }
  }
}
