/*
 * Handles the end of the request for ReviewInfo. On success it launches the review flow on the
 * activity and ignores how that flow ends. On failure it logs the exception to each of the owner's
 * trackers and records a didError event.
 */
package app.rate

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class InAppReviewListener(
    val manager: ReviewManager,
    val activity: Activity,
    val owner: RateAppPrompter
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            manager.launchReviewFlow(activity, task.result).addOnCompleteListener(
                OnCompleteListener { }
            )
        } else {
            val exception = task.exception
            val analytics = owner.callbacks
            if (exception != null) {
                for (tracker in analytics.trackers) {
                    tracker.logException(exception)
                }
            }
            // The code is only filled in for a ReviewException; any other failure or a missing
            // exception puts null into the message.
            analytics.trackEvent(
                "didError", mapOf(
                    "name" to "ReviewException",
                    "error" to "Failed to show in-app review with code ${(exception as? ReviewException)?.errorCode}"
                )
            )
        }
    }
}
