/*
 * Sets the main screen's analytics, session, service, ads and interstitial fields once the
 * activity has a context. The constructor registers a listener that calls inject. inject returns
 * early when the injected flag is set. Otherwise it sets the flag, reads the application component
 * through the activity component bd, and fills six fields in a fixed order.
 */
package com.soldetra.cryptotradingacademy.feature.main;

import ads.AppAdsInteractor;

import analytics.AnalyticsInteractor;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.soldetra.cryptotradingacademy.android.BaseActivity;

import di.ActivityComponentImpl;
import di.ApplicationComponentImpl;

import interstitial.InterstitialProvider;

import maininjection.ActivityComponent;

import service.MainService;

import session.SessionManager;

import tracking.AnalyticsTracker;

public abstract class Hilt_MainActivity extends  BaseActivity {
  public boolean injected = false;

  public Hilt_MainActivity() {
    super();
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    // Setting the flag first means a repeated call skips injection rather than filling the fields
    // twice. A call made after a lookup that threw is skipped the same way.
    injected = true;
    ActivityComponent activityComponent = ((ActivityComponent) a());
    MainActivity main = (MainActivity) this;
    ActivityComponentImpl bd = ((ActivityComponentImpl) activityComponent);
    ApplicationComponentImpl applicationComponentImpl = bd.applicationComponentImpl;
    main.analyticsTracker = ((AnalyticsTracker) applicationComponentImpl.analyticsTrackerProvider.get());
    main.analyticsInteractor = ((AnalyticsInteractor) applicationComponentImpl.analyticsInteractorProvider.get());
    main.sessionHolder = bd.sessionHolder();
    // Resolved without being stored.
    SessionManager sessionManager = ((SessionManager) applicationComponentImpl.sessionManagerProvider.get());
    // These three fields are set only after every earlier lookup succeeded, so a failure above
    // leaves them null.
    main.mainService = ((MainService) applicationComponentImpl.mainServiceProvider.get());
    main.appAdsInteractor = ((AppAdsInteractor) applicationComponentImpl.appAdsInteractorProvider.get());
    main.interstitialProvider = ((InterstitialProvider) applicationComponentImpl.interstitialProviderProvider.get());
  }
}
