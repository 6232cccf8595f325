/*
 * Fills an other-profile activity's analytics fields and activity dependency once from its
 * component graph. inject() casts the object from generatedComponent() to the profile component
 * and then to the activity component. It takes the tracker and interactor from application-wide
 * providers reached through that component's applicationComponent field.
 */
package com.soldetra.cryptotradingacademy.feature.profile.other;

import tracking.AnalyticsTracker;

import analytics.AnalyticsInteractor;

import profilecomponent.ProfileComponent;

import com.soldetra.cryptotradingacademy.android.BaseActivity;

import di.ActivityComponentImpl;
import di.ApplicationComponentImpl;

import session.SessionManager;

import contextlisteners.ActivityContextListener;

public abstract class Hilt_OtherProfileActivity extends BaseActivity {
 public boolean injected = false;

 public Hilt_OtherProfileActivity() {
  addOnContextAvailableListener(new ActivityContextListener(this, 14));
 }

 @Override
 public final void inject() {
  if (!injected) {
   injected = true;
   ProfileComponent component = (ProfileComponent) generatedComponent();
   // The cast to the concrete subclass throws ClassCastException if some other class extends this
   // base, even though the result is held only as BaseActivity.
   BaseActivity activity = (OtherProfileActivity) this;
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
