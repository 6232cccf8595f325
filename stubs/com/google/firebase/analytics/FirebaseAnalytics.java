// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): logEvent records each
// event (printed to the run's log and kept in loggedEvents for tests).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseAnalytics {
    /** Stand-in: the events logged in this process, oldest first. */
    public static final List<LoggedEvent> loggedEvents = new CopyOnWriteArrayList<>();

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        System.out.println("[stand-in Firebase Analytics] " + name + (params == null ? "" : " " + params));
        loggedEvents.add(new LoggedEvent(name, params));
    }

    /** Stand-in: one recorded event. */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }
}
