/*
 * Sends exceptions to Crashlytics and events to Firebase Analytics. The Crashlytics instance comes
 * in through the constructor, while the Analytics instance is looked up on each event. Event
 * properties are turned into a Bundle, or left out when there are none.
 */
package app.analytics;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.ktx.Firebase;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public final class FirebaseTracker implements EventTracker {
    public final FirebaseCrashlytics crashlytics;

    public FirebaseTracker(FirebaseCrashlytics firebaseCrashlytics) {
        this.crashlytics = firebaseCrashlytics;
    }

    @Override
    public final void logException(Exception exception) {
        this.crashlytics.recordException(exception);
    }

    @Override
    public final void trackEvent(String eventName, Map<String, ? extends Object> map) {
        // Analytics is fetched per call instead of being held in a field, so only the Crashlytics
        // instance has to be supplied when constructing.
        FirebaseAnalytics firebaseAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        Bundle bundle = null;
        if (map != null) {
            // The map becomes a list of key-value Pairs and then an array, so bundleOf can take it
            // as varargs. Each value must be a type bundleOf accepts, or the call throws.
            Collection pairs = MapsKt.toList(map);
            Pair[] pairArray = (Pair[]) pairs.toArray(new Pair[0]);
            bundle = BundleKt.bundleOf((Pair[]) Arrays.copyOf(pairArray, pairArray.length));
        }
        // With no map, the event is logged with a null Bundle, meaning it carries no parameters.
        firebaseAnalytics.logEvent(eventName, bundle);
    }
}
