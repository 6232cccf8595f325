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

    /** The name other screens call trackEvent by. */
    public final void logEvent(String eventName, Map<String, ? extends Object> map) {
        trackEvent(eventName, map);
    }

    /** The name other screens call trackEvent by. */
    public final void track(String eventName, Map<String, ? extends Object> map) {
        trackEvent(eventName, map);
    }

    /**
     * Reports that a screen is shown, as the analytics screen_view event with the screen's name
     * and class.
     */
    public final void trackScreen(Object screen) {
        Map<String, String> params = new java.util.LinkedHashMap<>();
        params.put("screen_name", screen.getClass().getSimpleName());
        params.put("screen_class", screen.getClass().getName());
        trackEvent("screen_view", params);
    }
}
