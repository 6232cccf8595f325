/*
 * Reports each paid ad impression to analytics twice. First it sends a generic "adRevenue" event
 * carrying placement, type, value and currency. Then it goes through every tracker in the group
 * that is an AdRevenueTracker. AdValue gives the amount in micros, which is converted to whole
 * currency units before either report. Placement and type are fixed at construction, so one
 * listener describes one ad slot.
 */
package ads.revenue;

import app.analytics.EventTracker;
import app.analytics.TrackerGroup;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import app.analytics.AdRevenueTracker;

public final class PaidEventListener implements OnPaidEventListener {
    public final TrackerGroup analyticsInteractor;
    public final String placement;
    /**
     * May be null at construction, but onPaidEvent throws on a null type when it reaches the
     * revenue trackers, after the generic event has already gone out.
     */
    public final String type;

    public PaidEventListener(TrackerGroup analyticsInteractor, String placement, String type) {
        Intrinsics.checkNotNullParameter(analyticsInteractor, "analyticsInteractor");
        Intrinsics.checkNotNullParameter(placement, "placement");
        this.analyticsInteractor = analyticsInteractor;
        this.placement = placement;
        this.type = type;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        Intrinsics.checkNotNullParameter(adValue, "paidValue");
        // Micros to units, for example 1,500,000 micros becomes 1.5 and 250 micros becomes
        // 0.00025.
        double value = ((double) adValue.getValueMicros()) / 1.0E6d;
        Map mapOf = MapsKt.mapOf(new Pair("placement", this.placement), new Pair("type", this.type), new Pair("value", Double.valueOf(value)), new Pair("currency", adValue.getCurrencyCode()));
        this.analyticsInteractor.trackEvent("adRevenue", mapOf);
        String currencyCode = adValue.getCurrencyCode();
        // A null currency code throws here, but only after the generic event was already tracked
        // with it.
        Intrinsics.checkNotNullExpressionValue(currencyCode, "paidValue.currencyCode");
        TrackerGroup trackerGroup = this.analyticsInteractor;
        String adPlacement = this.placement;
        String adType = this.type;
        Intrinsics.checkNotNullParameter(adPlacement, "adPlacement");
        Intrinsics.checkNotNullParameter(adType, "adType");
        // Trackers that are not AdRevenueTracker are skipped, so with none in the group only the
        // generic event is recorded.
        for (EventTracker eventTracker : (List<EventTracker>) trackerGroup.trackers) {
            AdRevenueTracker adRevenueTracker = eventTracker instanceof AdRevenueTracker ? (AdRevenueTracker) eventTracker : null;
            if (adRevenueTracker != null) {
                adRevenueTracker.trackAdRevenue(value, currencyCode, adPlacement, adType);
            }
        }
    }
}
