/*
 * Injects dependencies into the symbol details activity. The constructor registers a context
 * listener, and inject() fills the analytics tracker, analytics interactor and activity dependency
 * from the activity and application components. It also sets the activity's rewardedProvider
 * field, and a flag keeps the work to one pass per instance.
 */
package com.soldetra.cryptotradingacademy.feature.trading.symbol;

import listeners.ActivityContextListener;

import analytics.AnalyticsTracker;

import rewards.RewardedProvider;

import interactor.AnalyticsInteractor;

import com.soldetra.cryptotradingacademy.android.BaseActivity;

import symbolinject.SymbolDetailsActivityInjector;

import di.ActivityComponentImpl;
import di.ApplicationComponentImpl;

import session.SessionManager;

public abstract class Hilt_SymbolDetailsActivity extends BaseActivity {
  /**
   * Guard for inject(). Once it is true, later calls return at once, so no provider is queried a
   * second time and the injected fields are not replaced.
   */
  public boolean injected33 = false;

  public Hilt_SymbolDetailsActivity() {
    // Registers the shared context listener for this activity
    addOnContextAvailableListener(new ActivityContextListener(this, 22));
  }

  @Override
  public final void inject() {
    if (!injected33) {
      injected33 = true;
      SymbolDetailsActivityInjector injector = (SymbolDetailsActivityInjector) generatedComponent();
      SymbolDetailsActivity activity = (SymbolDetailsActivity) this;
      // The object from generatedComponent() must also be an ActivityComponentImpl, because the
      // application-level providers are reached through its applicationComponent field.
      ActivityComponentImpl component = (ActivityComponentImpl) injector;
      ApplicationComponentImpl appComponent = component.applicationComponent;
      activity.analyticsTracker = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
      activity.analyticsInteractor = (AnalyticsInteractor) appComponent.analyticsInteractorProvider.get();
      activity.activityDependency = component.activityDependency();
      SessionManager sessionManager = (SessionManager) appComponent.sessionManagerProvider.get();
      // This assignment is specific to this activity and comes from the application-level rewarded
      // provider.
      activity.rewardedProvider = (RewardedProvider) appComponent.rewardedProviderProvider.get();
    }
  }
}
