package tracking

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.analytics.TrackerGroup

/**
 * Reports the screen to analytics: "<screenName>DidPresent" when [lifecycle] resumes and
 * "<screenName>DidDismiss" when it reaches [dismissEvent]. A null screen name reports nothing.
 */
fun trackVisibleScreen(
    fragment: Fragment,
    screenName: String?,
    analyticsInteractor: TrackerGroup,
    lifecycle: Lifecycle,
    dismissEvent: Lifecycle.Event,
) {
    if (screenName == null) {
        return
    }
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> analyticsInteractor.trackEvent(screenName + "DidPresent", emptyMap<String, Any>())
            dismissEvent -> analyticsInteractor.trackEvent(screenName + "DidDismiss", emptyMap<String, Any>())
            else -> Unit
        }
    })
}

/**
 * The same for the fragment's own lifecycle.
 */
fun trackScreen(fragment: Fragment, screenName: String?, analyticsInteractor: TrackerGroup, dismissEvent: Lifecycle.Event) {
    trackVisibleScreen(fragment, screenName, analyticsInteractor, fragment.lifecycle, dismissEvent)
}
