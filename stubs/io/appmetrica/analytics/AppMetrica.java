// Stand-in for AppMetrica (io.appmetrica.analytics:analytics): reported events and ad revenue are
// recorded (printed to the run's log and kept in reportedEvents / reportedAdRevenue for tests).
package io.appmetrica.analytics;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppMetrica {
    /** Stand-in: "name {attributes}" of each reported event, oldest first. */
    public static final List<String> reportedEvents = new CopyOnWriteArrayList<>();
    /** Stand-in: each reported ad revenue, oldest first. */
    public static final List<AdRevenue> reportedAdRevenue = new CopyOnWriteArrayList<>();

    private AppMetrica() {
    }

    public static void reportEvent(String eventName) {
        reportEvent(eventName, Collections.emptyMap());
    }

    public static void reportEvent(String eventName, Map<String, ? extends Object> attributes) {
        String event = eventName + " " + attributes;
        System.out.println("[stand-in AppMetrica] " + event);
        reportedEvents.add(event);
    }

    public static void reportAdRevenue(AdRevenue adRevenue) {
        System.out.println("[stand-in AppMetrica] ad revenue " + adRevenue);
        reportedAdRevenue.add(adRevenue);
    }
}
