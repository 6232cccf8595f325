// Stand-in for Adjust (com.adjust.sdk:adjust-android): tracked events and ad revenue are recorded
// (printed to the run's log and kept in trackedEvents / trackedAdRevenue for tests).
package com.adjust.sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Adjust {
    /** Stand-in: the tracked events, oldest first. */
    public static final List<AdjustEvent> trackedEvents = new CopyOnWriteArrayList<>();
    /** Stand-in: the tracked ad revenue, oldest first. */
    public static final List<AdjustAdRevenue> trackedAdRevenue = new CopyOnWriteArrayList<>();

    private Adjust() {
    }

    public static void trackEvent(AdjustEvent event) {
        System.out.println("[stand-in Adjust] event " + event.eventToken);
        trackedEvents.add(event);
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        System.out.println("[stand-in Adjust] ad revenue " + adRevenue);
        trackedAdRevenue.add(adRevenue);
    }

    public static void onResume() {
    }

    public static void onPause() {
    }
}
