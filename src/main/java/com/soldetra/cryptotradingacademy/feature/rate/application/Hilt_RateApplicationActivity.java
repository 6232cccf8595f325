/*
 * Fills a rate-application activity's analytics fields and activity dependency from its component
 * graph. The constructor registers a context listener. inject() reads generatedComponent() as the
 * rate component and then as the activity component, and takes shared objects from the application
 * component it exposes. Once the injected flag is set, further calls change nothing.
 */
package com.soldetra.cryptotradingacademy.feature.rate.application;

import tracking.AnalyticsTracker;

import analytics.AnalyticsInteractor;

import ratecomponent.RateApplicationComponent;

import com.soldetra.cryptotradingacademy.android.BaseActivity;

import di.ActivityComponentImpl;
import di.ApplicationComponentImpl;

import session.SessionManager;

import contextlisteners.ActivityContextListener;

public abstract class Hilt_RateApplicationActivity extends BaseActivity {
 public boolean injected = false;

 public Hilt_RateApplicationActivity() {
  addOnContextAvailableListener(new ActivityContextListener(this, 17));
 }

 @Override
 public final void inject() {
  if (!injected) {
   injected = true;
   RateApplicationComponent component = (RateApplicationComponent) generatedComponent();
   // Each field is written through the BaseActivity view, so these must be fields declared on
   // BaseActivity or its supertypes.
   BaseActivity activity = (RateApplicationActivity) this;
   ActivityComponentImpl activityComponent = (ActivityComponentImpl) component;
   ApplicationComponentImpl applicationComponent = activityComponent.applicationComponent;
   activity.analyticsTracker = (AnalyticsTracker) applicationComponent.analyticsTrackerProvider.get();
   activity.analyticsInteractor = (AnalyticsInteractor) applicationComponent.analyticsInteractorProvider.get();
   // The activity dependency comes from the activity component's factory method rather than an
   // application provider, so each injection builds it from this activity's component.
   activity.activityDependency = activityComponent.createActivityDependency();
   // Resolved from its provider but not stored.
   SessionManager sessionManager = (SessionManager) applicationComponent.sessionManagerProvider.get();
  }
 }
}
