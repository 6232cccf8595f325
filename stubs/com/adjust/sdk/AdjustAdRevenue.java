// Stand-in for Adjust (com.adjust.sdk:adjust-android): AdjustAdRevenue.
package com.adjust.sdk;

/**
 * Public fields let tests read them; the real class's are package-private.
 */
public class AdjustAdRevenue {
    public final String source;
    public Double revenue;
    public String currency;
    public String adRevenuePlacement;

    public AdjustAdRevenue(String source) {
        this.source = source;
    }

    public void setRevenue(Double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void setAdRevenuePlacement(String adRevenuePlacement) {
        this.adRevenuePlacement = adRevenuePlacement;
    }

    @Override
    public String toString() {
        return source + " " + revenue + " " + currency + " placement=" + adRevenuePlacement;
    }
}
