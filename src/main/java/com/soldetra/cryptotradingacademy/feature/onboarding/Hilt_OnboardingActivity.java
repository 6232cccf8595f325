/*
 * Injects the onboarding activity's analytics, session and ads fields when the activity first gets
 * a context. The constructor's listener calls inject. inject sets the injected flag before any
 * lookup, so its body runs at most once, and then takes each value from the application component
 * reached through the activity component.
 */
package com.soldetra.cryptotradingacademy.feature.onboarding;

import ads.AppAdsInteractor;

import analytics.AnalyticsInteractor;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.soldetra.cryptotradingacademy.android.BaseActivity;

import di.ActivityComponentImpl;
import di.ApplicationComponentImpl;

import onboardinginjection.ActivityComponent;

import session.SessionManager;

import tracking.AnalyticsTracker;

public abstract class Hilt_OnboardingActivity extends  com.soldetra.cryptotradingacademy.android.BaseActivity {
  public boolean injected = false;

  public Hilt_OnboardingActivity() {
    super();
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Before this callback, analyticsTracker, analyticsInteractor, sessionHolder and
        // appAdsInteractor are all null.
        inject();
      }
    });
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ActivityComponent activityComponent = ((ActivityComponent) a());
      OnboardingActivity activity = (OnboardingActivity) this;
      ActivityComponentImpl activityComponentImpl = ((ActivityComponentImpl) activityComponent);
      ApplicationComponentImpl applicationComponentImpl = activityComponentImpl.applicationComponentImpl;
      activity.analyticsTracker = ((AnalyticsTracker) applicationComponentImpl.analyticsTrackerProvider.get());
      activity.analyticsInteractor = ((AnalyticsInteractor) applicationComponentImpl.analyticsInteractorProvider.get());
      activity.sessionHolder = activityComponentImpl.sessionHolder();
      // Resolved without being stored.
      SessionManager sessionManager = ((SessionManager) applicationComponentImpl.sessionManagerProvider.get());
      // The ads interactor is set last, after the session manager lookup, so an exception in any
      // earlier lookup leaves it null.
      activity.appAdsInteractor = ((AppAdsInteractor) applicationComponentImpl.appAdsInteractorProvider.get());
    }
  }
}
