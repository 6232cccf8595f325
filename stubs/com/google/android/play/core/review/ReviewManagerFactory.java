// Stand-in for Play In-App Review (com.google.android.play:review): with no Play Store here, the
// review flow completes at once (the user closed the review card), as the real flow reports it.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ReviewManagerFactory {
    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                System.out.println("[stand-in Play review] review flow requested");
                return Tasks.forResult(new ReviewInfo());
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                System.out.println("[stand-in Play review] review flow shown in " + activity.getClass().getSimpleName());
                return Tasks.forResult(null);
            }
        };
    }
}
