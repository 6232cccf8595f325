/*
 * Injects dependencies into the pro trading activity. The constructor registers a context
 * listener, and inject() reads the analytics tracker, the analytics interactor and the activity
 * dependency from the activity and application components and stores them on the activity's
 * inherited fields, once per instance.
 */
package com.soldetra.cryptotradingacademy.feature.trading.pro;

import listeners.ActivityContextListener;

import analytics.AnalyticsTracker;

import interactor.AnalyticsInteractor;

import com.soldetra.cryptotradingacademy.android.BaseActivity;

import proinject.ProTradingActivityInjector;

import di.ActivityComponentImpl;
import di.ApplicationComponentImpl;

import session.SessionManager;

public abstract class Hilt_ProTradingActivity extends BaseActivity {
  /**
   * Guard for inject(). Once it is true, later calls do nothing, so the fields keep the instances
   * from the first provider lookups.
   */
  public boolean injected32 = false;

  public Hilt_ProTradingActivity() {
    // Registers the shared context listener for this activity
    addOnContextAvailableListener(new ActivityContextListener(this, 21));
  }

  @Override
  public final void inject() {
    if (!injected32) {
      injected32 = true;
      ProTradingActivityInjector injector = (ProTradingActivityInjector) generatedComponent();
      BaseActivity activity = (ProTradingActivity) this;
      // The same component object is used both as the injector and as ActivityComponentImpl; a
      // component of another type makes these casts throw ClassCastException.
      ActivityComponentImpl component = (ActivityComponentImpl) injector;
      ApplicationComponentImpl appComponent = component.applicationComponent;
      activity.analyticsTracker = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
      activity.analyticsInteractor = (AnalyticsInteractor) appComponent.analyticsInteractorProvider.get();
      activity.activityDependency = component.activityDependency();
      SessionManager sessionManager = (SessionManager) appComponent.sessionManagerProvider.get();
    }
  }
}
