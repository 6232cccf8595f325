/*
 * Fills a shop activity's analytics fields and activity dependency from its component graph. The
 * constructor registers a context listener, and inject() walks from generatedComponent() through
 * the activity component to the application component's providers. The injected flag limits the
 * assignments to the first call.
 */
package com.soldetra.cryptotradingacademy.feature.shop;

import tracking.AnalyticsTracker;

import analytics.AnalyticsInteractor;

import com.soldetra.cryptotradingacademy.android.BaseActivity;

import shopcomponent.ShopComponent;

import di.ActivityComponentImpl;
import di.ApplicationComponentImpl;

import session.SessionManager;

import contextlisteners.ActivityContextListener;

public abstract class Hilt_ShopActivity extends BaseActivity {
 public boolean injected = false;

 public Hilt_ShopActivity() {
  addOnContextAvailableListener(new ActivityContextListener(this, 19));
 }

 @Override
 public final void inject() {
  if (!injected) {
   injected = true;
   ShopComponent component = (ShopComponent) generatedComponent();
   BaseActivity activity = (ShopActivity) this;
   ActivityComponentImpl activityComponent = (ActivityComponentImpl) component;
   // Shared services come from the application component reached through the activity component's
   // field, not from the activity component itself.
   ApplicationComponentImpl applicationComponent = activityComponent.applicationComponent;
   activity.analyticsTracker = (AnalyticsTracker) applicationComponent.analyticsTrackerProvider.get();
   activity.analyticsInteractor = (AnalyticsInteractor) applicationComponent.analyticsInteractorProvider.get();
   activity.activityDependency = activityComponent.createActivityDependency();
   // Resolved from its provider but not stored.
   SessionManager sessionManager = (SessionManager) applicationComponent.sessionManagerProvider.get();
  }
 }
}
