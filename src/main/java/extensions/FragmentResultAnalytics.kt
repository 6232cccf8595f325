package extensions

import analytics.AnalyticsObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.analytics.TrackerGroup

/**
 * Reports [eventName] to analytics when the fragment goes away (its lifecycle is destroyed), e.g. a
 * dialog's "...DidDismiss".
 */
fun Fragment.setResultListener(eventName: String, analyticsInteractor: TrackerGroup) {
    lifecycle.addObserver(AnalyticsObserver(eventName, analyticsInteractor, Lifecycle.Event.ON_DESTROY))
}
