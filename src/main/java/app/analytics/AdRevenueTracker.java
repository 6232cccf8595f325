/*
 * Declares a single callback for reporting an ad's revenue, currency, placement and type.
 */
package app.analytics;

public interface AdRevenueTracker {
    void trackAdRevenue(double revenue, String currency, String placement, String adType);
}
