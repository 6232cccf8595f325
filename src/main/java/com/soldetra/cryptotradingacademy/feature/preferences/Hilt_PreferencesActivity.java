/*
 * Fills a preferences activity's dependency fields from its component graph before it is used. The
 * constructor registers a context listener, and inject() takes the object from
 * generatedComponent(), treats it as both the preferences component and the activity component,
 * reaches the application component through it, and copies provider results into the activity's
 * fields. The injected flag turns repeat calls into no-ops.
 */
package com.soldetra.cryptotradingacademy.feature.preferences;

import ads.AppAdsInteractor;

import tracking.AnalyticsTracker;

import analytics.AnalyticsInteractor;

import preferencescomponent.PreferencesComponent;

import com.soldetra.cryptotradingacademy.android.BaseActivity;

import di.ActivityComponentImpl;
import di.ApplicationComponentImpl;

import session.SessionManager;

import contextlisteners.ActivityContextListener;

public abstract class Hilt_PreferencesActivity extends BaseActivity {
 public boolean injected = false;

 public Hilt_PreferencesActivity() {
  addOnContextAvailableListener(new ActivityContextListener(this, 13));
 }

 @Override
 public final void inject() {
  // The flag is set before any lookup, so if a provider throws, the activity is still marked as
  // injected and a later call skips the assignments.
  if (!injected) {
   injected = true;
   PreferencesComponent component = (PreferencesComponent) generatedComponent();
   PreferencesActivity activity = (PreferencesActivity) this;
   ActivityComponentImpl activityComponent = (ActivityComponentImpl) component;
   ApplicationComponentImpl applicationComponent = activityComponent.applicationComponent;
   activity.analyticsTracker = (AnalyticsTracker) applicationComponent.analyticsTrackerProvider.get();
   activity.analyticsInteractor = (AnalyticsInteractor) applicationComponent.analyticsInteractorProvider.get();
   activity.activityDependency = activityComponent.createActivityDependency();
   // Resolved from its provider but not stored.
   SessionManager sessionManager = (SessionManager) applicationComponent.sessionManagerProvider.get();
   // This screen also gets the ads interactor, which the other activity bases here do not assign.
   activity.appAdsInteractor = (AppAdsInteractor) applicationComponent.appAdsInteractorProvider.get();
  }
 }
}
