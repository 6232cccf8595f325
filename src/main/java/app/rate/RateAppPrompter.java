/*
 * Decides when to ask the user for a rating, taking both the cooldown and the choice of flow from
 * Firebase Remote Config. Once the cooldown has passed, it either starts the Play in-app review
 * request, whose result InAppReviewListener handles, or opens RateApplicationActivity. It then
 * stores the current time in preferences and saves them, which starts the next cooldown.
 */
package app.rate;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.analytics.TrackerGroup;
import app.analytics2.PreferencesContainer;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;
import com.soldetra.cryptotradingacademy.feature.rate.application.RateApplicationActivity;



import java.util.HashMap;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class RateAppPrompter {
    public final TrackerGroup callbacks;
    public final FirebaseRemoteConfig remoteConfig;
    public final PreferencesContainer settings;

    public RateAppPrompter(PreferencesContainer preferencesContainer, TrackerGroup trackerGroup) {
        this.settings = preferencesContainer;
        this.callbacks = trackerGroup;
        // Taken from the Firebase singleton once; the config values are read again on every
        // prompt, so changes to them apply without rebuilding this object.
        this.remoteConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
    }

    public final void promptForRating(FragmentActivity activity) {
        long daysToShowAgain = this.remoteConfig.getLong("daysToShowRateAppAgain");
        // The number of days is converted to milliseconds, so 3 days gives 3 × 86,400,000 =
        // 259,200,000 ms, and the prompt appears only when strictly more time than that has passed
        // since the last one; with 0 days any positive gap is enough.
        if (System.currentTimeMillis() - this.settings.getPreferences().lastTimeRateAppDialogShown > daysToShowAgain * 1000 * 60 * 60 * 24) {
            if (this.remoteConfig.getBoolean("appFeedbackIsSystem")) {
                Context applicationContext = activity.getApplicationContext();
                // Falls back to the activity itself as the context when no application context is
                // available.
                if (applicationContext == null) {
                    applicationContext = activity;
                }
                ReviewManager reviewManager = ReviewManagerFactory.create(applicationContext);
                Task taskForException = reviewManager.requestReviewFlow();
                // The listener receives the manager, the activity and this prompter, so it can
                // continue the review flow once the request completes.
                taskForException.addOnCompleteListener(new InAppReviewListener(reviewManager, activity, this));
            } else {
                activity.startActivity(RateApplicationActivity.companion.createIntent(activity));
            }
            // The time is recorded as soon as either flow has been started, not when the user
            // finishes it, so the cooldown begins even if the review never shows.
            this.settings.getPreferences().lastTimeRateAppDialogShown = System.currentTimeMillis();
            this.settings.savePreferences();
        }
    }
}
