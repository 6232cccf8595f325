package app.rate;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.d0_2;

import app.analytics.TrackerGroup;
import app.analytics2.PreferencesContainer;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.c_2;
import com.google.android.play.core.review.e_2;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;
import com.soldetra.cryptotradingacademy.feature.rate.application.RateApplicationActivity;

import errors.ReviewErrorCodes;

import playcore.PlayCoreLogger;
import playcore.ServiceBinder;
import playcore.ServiceTask;
import playcore.SourceRemover;

import java.util.HashMap;
import java.util.Locale;

import runtime.KotlinIntrinsics;

/**
 * Shows a rating prompt at most once per remote-configured interval, either the Play in-app review
 * flow or RateApplicationActivity, and records when it did.
 */
public final class RateAppPrompter {
    public final TrackerGroup callbacks;
    public final FirebaseRemoteConfig remoteConfig;
    public final PreferencesContainer settings;

    public RateAppPrompter(PreferencesContainer preferencesContainer, TrackerGroup trackerGroup) {
        this.settings = preferencesContainer;
        this.callbacks = trackerGroup;
        this.remoteConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
    }

    public final void promptForRating(d0_2 activity) {
        long daysToShowAgain = this.remoteConfig.getLong("daysToShowRateAppAgain");
        // The interval in days is converted to milliseconds, so 7 days gives 7 * 86,400,000 =
        // 604,800,000 ms. The comparison is strict, so a call exactly at the boundary does not
        // prompt.
        if (System.currentTimeMillis() - this.settings.getPreferences().lastPromptTime > daysToShowAgain * 1000 * 60 * 60 * 24) {
            if (this.remoteConfig.getBoolean("appFeedbackIsSystem")) {
                Context applicationContext = activity.getApplicationContext();
                // Falls back to the activity itself when no application context is returned.
                if (applicationContext == null) {
                    applicationContext = activity;
                }
                e_2 reviewService = new e_2(applicationContext);
                c_2 reviewManager = new c_2(reviewService);
                e_2 service = reviewManager.a;
                Object[] logArgs = new Object[1];
                PlayCoreLogger logger = e_2.c;
                logArgs[0] = service.b;
                logger.log("requestInAppReview (%s)", logArgs);
                Task taskForException = null;
                // Without a service binder the flow fails at once with a ReviewException carrying
                // code -1, instead of binding.
                if (service.a == null) {
                    Object[] errorArgs = new Object[0];
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore",
                                PlayCoreLogger.format(logger.tag, "Play Store app is either not installed or not the official version", errorArgs));
                    }
                    Locale locale = Locale.getDefault();
                    Object[] formatArgs = new Object[2];
                    formatArgs[0] = -1;
                    HashMap messages = ReviewErrorCodes.messages;
                    Integer errorCode = -1;
                    // The message part stays empty unless ReviewErrorCodes has an entry for -1.
                    formatArgs[1] = !messages.containsKey(errorCode) ? ""
                            : com.google.android.gms.ads.a_2.h((String) messages.get(errorCode),
                            " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                            (String) ReviewErrorCodes.anchors.get(errorCode), ")");
                    String format = String.format(locale, "Review Error(%d): %s", formatArgs);
                    taskForException = Tasks.forException(new ReviewException(new Status(-1, format)));
                } else {
                    TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                    ServiceBinder serviceBinder = service.a;
                    ServiceTask requestTask = new ServiceTask(service, taskCompletionSource, taskCompletionSource, 2);
                    // The source is registered and its SourceRemover listener attached under the
                    // binder lock. This way it leaves pendingSources when its task completes.
                    synchronized (serviceBinder.lock) {
                        serviceBinder.pendingSources.add(taskCompletionSource);
                        taskCompletionSource.getTask().addOnCompleteListener(new SourceRemover(serviceBinder, taskCompletionSource));
                    }
                    synchronized (serviceBinder.lock) {
                        // This block only logs when the count was already above zero. The request
                        // itself is posted to the binder's handler below.
                        if (serviceBinder.bindCount.getAndIncrement() > 0) {
                            PlayCoreLogger binderLogger = serviceBinder.logger;
                            Object[] debugArgs = new Object[0];
                            binderLogger.getClass();
                            if (Log.isLoggable("PlayCore", 3)) {
                                Log.d("PlayCore", PlayCoreLogger.format(binderLogger.tag, "Already connected to the service.", debugArgs));
                            }
                        }
                    }
                    serviceBinder.getHandler().post(new ServiceTask(serviceBinder, taskCompletionSource, requestTask, 0));
                    taskForException = taskCompletionSource.getTask();
                }
                // Both branches produce a task, so the listener always receives a completion,
                // failed or successful.
                KotlinIntrinsics.checkNotNullExpressionValue(taskForException, "manager.requestReviewFlow()");
                taskForException.addOnCompleteListener(new InAppReviewListener(reviewManager, activity, this));
            } else {
                activity.startActivity(RateApplicationActivity.companion.createIntent(activity));
            }
            // The timestamp is saved as soon as a prompt is launched, whether or not the review
            // flow succeeds.
            this.settings.getPreferences().lastPromptTime = System.currentTimeMillis();
            this.settings.savePreferences();
        }
    }
}
