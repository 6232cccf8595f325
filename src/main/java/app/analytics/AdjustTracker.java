/*
 * Forwards analytics events and ad revenue to the Adjust SDK. Events are sent by name alone.
 * Revenue is sent with a fixed AdMob source label, the amount, the currency and the placement.
 */
package app.analytics;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustEvent;

import java.util.Map;

public final class AdjustTracker implements EventTracker, AdRevenueTracker {
    @Override
    public final void logException(Exception e) {
    }

    @Override
    public final void trackEvent(String eventName, Map map) {
        Adjust.trackEvent(new AdjustEvent(eventName));
    }

    @Override
    public final void trackAdRevenue(double revenue, String currency, String placement, String adType) {
        // The source label is the same constant for every call, whatever the placement.
        AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
        adRevenue.setRevenue(revenue, currency);
        adRevenue.setAdRevenuePlacement(placement);
        Adjust.trackAdRevenue(adRevenue);
    }
}
