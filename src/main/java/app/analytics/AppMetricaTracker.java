/*
 * Sends analytics events and AdMob ad revenue to AppMetrica. trackEvent reports the name alone
 * when there are no properties and attaches the map otherwise. trackAdRevenue builds an AdRevenue
 * from the amount and currency, an ADMOB network, the placement, and an AdType mapped from the
 * type string.
 */
package app.analytics;

import io.appmetrica.analytics.AdRevenue;
import io.appmetrica.analytics.AdType;
import io.appmetrica.analytics.AppMetrica;

import java.util.Currency;
import java.util.Map;

public final class AppMetricaTracker implements EventTracker, AdRevenueTracker {
    @Override
    public final void logException(Exception exception) {
    }

    @Override
    public final void trackEvent(String eventName, Map<String, ? extends Object> map) {
        // A null map selects the name-only overload rather than passing null on to AppMetrica.
        if (map == null) {
            AppMetrica.reportEvent(eventName);
        } else {
            AppMetrica.reportEvent(eventName, map);
        }
    }

    @Override
    public final void trackAdRevenue(double revenue, String currency, String placement, String adType) {
        // Currency.getInstance accepts only ISO 4217 codes, so a null or unknown code throws here
        // and nothing is reported.
        AdRevenue.Builder networkBuilder = AdRevenue.newBuilder(revenue, Currency.getInstance(currency)).withAdNetwork("ADMOB");
        AdRevenue.Builder builder = networkBuilder.withAdPlacementName(placement);
        // Matching is by hash, then equals. Only the exact strings "Rewarded", "Interstitial" or
        // "Banner" pick a specific AdType; any other string, including a different case, falls to
        // OTHER, and a null adType throws.
        int hashCode = adType.hashCode();
        AdType type;
        if (hashCode != -174936018) {
            if (hashCode != 769047372) {
                if (hashCode == 1982491468 && adType.equals("Banner")) {
                    type = AdType.BANNER;
                } else {
                    type = AdType.OTHER;
                }
            } else if (adType.equals("Interstitial")) {
                type = AdType.INTERSTITIAL;
            } else {
                type = AdType.OTHER;
            }
        } else {
            type = adType.equals("Rewarded") ? AdType.REWARDED : AdType.OTHER;
        }
        AdRevenue adRevenue = builder.withAdType(type).build();
        AppMetrica.reportAdRevenue(adRevenue);
    }
}
