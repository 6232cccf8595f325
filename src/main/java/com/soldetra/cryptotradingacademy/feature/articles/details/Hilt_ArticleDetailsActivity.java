/*
 * Injects the article details activity. When its context becomes available, it fills analytics and
 * activity-scoped fields declared on BaseActivity from the activity and application components,
 * once per instance.
 */
package com.soldetra.cryptotradingacademy.feature.articles.details;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import tracking.AnalyticsTracker;

import analytics.AnalyticsInteractor;

import articlecomponents.ActivityComponent;

import com.soldetra.cryptotradingacademy.android.BaseActivity;

import di.ActivityComponentImpl;
import di.ApplicationComponentImpl;

import session.SessionManager;

public abstract class Hilt_ArticleDetailsActivity extends BaseActivity {
    /**
     * Flips to true on the first inject, so a repeated context-available callback does not
     * reassign the fields.
     */
    public boolean injected;

    public Hilt_ArticleDetailsActivity() {
        this.injected = false;
        // Registered in the constructor so injection happens as soon as the activity's context is
        // available, before code that reads the injected fields runs.
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(final Context context) {
                Hilt_ArticleDetailsActivity.this.inject();
            }
        });
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            final ActivityComponent component = (ActivityComponent) this.generatedComponent();
            final BaseActivity activity = (ArticleDetailsActivity) this;
            // The concrete component type is needed to reach both its application component and
            // activityScopedDependency().
            final ActivityComponentImpl activityComponent = (ActivityComponentImpl) component;
            final ApplicationComponentImpl applicationComponent = activityComponent.applicationComponent;
            activity.analyticsTracker = (AnalyticsTracker) applicationComponent.analyticsTrackerProvider.get();
            activity.analyticsInteractor = (AnalyticsInteractor) applicationComponent.analyticsInteractorProvider.get();
            // Comes from the activity component, unlike the two fields above, which come from
            // application-level providers.
            activity.activityScopedDependency = activityComponent.activityScopedDependency();
            // Obtained from the provider but not stored.
            final SessionManager sessionManager = (SessionManager) applicationComponent.sessionManagerProvider.get();
        }
    }
}
