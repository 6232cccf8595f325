package app.analytics;

import java.util.List;
import java.util.Map;

public final class TrackerGroup {
    public final List<EventTracker> trackers;

    public TrackerGroup(List<EventTracker> trackers) {
        this.trackers = trackers;
    }

    /**
     * Calls each tracker in list order. An exception from one tracker skips the rest.
     */
    public final void trackEvent(String eventName, Map<String, ? extends Object> map) {
        for (EventTracker eventTracker : this.trackers) {
            eventTracker.trackEvent(eventName, map);
        }
    }
}
