/*
 * Declares the contract each analytics backend implements: record an exception, and report a named
 * event with optional properties.
 */
package app.analytics;

import java.util.Map;

public interface EventTracker {
    void logException(Exception exception);

    void trackEvent(String eventName, Map<String, ? extends Object> properties);
}
