package analytics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics.TrackerGroup

/**
 * Sends the analytics event [eventName] each time the observed screen reaches [event]
 * (BaseActivity.addAnalyticsObserver: the screen's dismiss event on ON_STOP).
 */
class AnalyticsObserver(
    private val eventName: String,
    private val analyticsInteractor: TrackerGroup,
    private val event: Lifecycle.Event,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == this.event) {
            analyticsInteractor.trackEvent(eventName, emptyMap<String, Any>())
        }
    }
}
