// Stand-in for AppMetrica (io.appmetrica.analytics:analytics): AdRevenue and its builder.
package io.appmetrica.analytics;

import java.util.Currency;

/**
 * The builder takes amount and currency up front and network, placement and type optionally, left
 * null if never set; build copies all five into final fields.
 */
public final class AdRevenue {
    public final double adRevenue;
    public final Currency currency;
    public final String adNetwork;
    public final String adPlacementName;
    public final AdType adType;

    AdRevenue(Builder builder) {
        this.adRevenue = builder.adRevenue;
        this.currency = builder.currency;
        this.adNetwork = builder.adNetwork;
        this.adPlacementName = builder.adPlacementName;
        this.adType = builder.adType;
    }

    public static Builder newBuilder(double adRevenue, Currency currency) {
        return new Builder(adRevenue, currency);
    }

    @Override
    public String toString() {
        return adRevenue + " " + currency + " network=" + adNetwork + " placement=" + adPlacementName + " type=" + adType;
    }

    public static final class Builder {
        private final double adRevenue;
        private final Currency currency;
        private String adNetwork;
        private String adPlacementName;
        private AdType adType;

        Builder(double adRevenue, Currency currency) {
            this.adRevenue = adRevenue;
            this.currency = currency;
        }

        public Builder withAdNetwork(String adNetwork) {
            this.adNetwork = adNetwork;
            return this;
        }

        public Builder withAdPlacementName(String adPlacementName) {
            this.adPlacementName = adPlacementName;
            return this;
        }

        public Builder withAdType(AdType adType) {
            this.adType = adType;
            return this;
        }

        public AdRevenue build() {
            return new AdRevenue(this);
        }
    }
}
