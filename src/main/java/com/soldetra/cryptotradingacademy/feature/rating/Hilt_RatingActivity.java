/*
 * Fills a rating activity's analytics fields and activity dependency once from its component
 * graph. inject() casts the object from generatedComponent() to the rating component and to the
 * activity component. It then copies results from the application component's providers.
 */
package com.soldetra.cryptotradingacademy.feature.rating;

import tracking.AnalyticsTracker;

import analytics.AnalyticsInteractor;

import com.soldetra.cryptotradingacademy.android.BaseActivity;

import ratingcomponent.RatingComponent;

import di.ActivityComponentImpl;
import di.ApplicationComponentImpl;

import session.SessionManager;

import contextlisteners.ActivityContextListener;

public abstract class Hilt_RatingActivity extends BaseActivity {
 public boolean injected = false;

 public Hilt_RatingActivity() {
  addOnContextAvailableListener(new ActivityContextListener(this, 18));
 }

 @Override
 public final void inject() {
  if (!injected) {
   injected = true;
   // Both casts apply to the same object, so generatedComponent() must return something that
   // implements the rating component and is an ActivityComponentImpl. Otherwise a
   // ClassCastException is thrown after the flag is already set.
   RatingComponent component = (RatingComponent) generatedComponent();
   BaseActivity activity = (RatingActivity) this;
   ActivityComponentImpl activityComponent = (ActivityComponentImpl) component;
   ApplicationComponentImpl applicationComponent = activityComponent.applicationComponent;
   activity.analyticsTracker = (AnalyticsTracker) applicationComponent.analyticsTrackerProvider.get();
   activity.analyticsInteractor = (AnalyticsInteractor) applicationComponent.analyticsInteractorProvider.get();
   activity.activityDependency = activityComponent.createActivityDependency();
   // Resolved from its provider but not stored.
   SessionManager sessionManager = (SessionManager) applicationComponent.sessionManagerProvider.get();
  }
 }
}
