// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics): recordException
// records each non-fatal report (printed to the run's log and kept in recordedExceptions for tests).
package com.google.firebase.crashlytics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseCrashlytics {
    /** Stand-in: the exceptions recorded in this process, oldest first. */
    public static final List<Throwable> recordedExceptions = new CopyOnWriteArrayList<>();

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        System.out.println("[stand-in Crashlytics] non-fatal " + throwable);
        recordedExceptions.add(throwable);
    }
}
