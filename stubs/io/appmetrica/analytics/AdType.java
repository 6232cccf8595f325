// Stand-in for AppMetrica (io.appmetrica.analytics:analytics): AdType.
package io.appmetrica.analytics;

public enum AdType {
    NATIVE, BANNER, REWARDED, INTERSTITIAL, MREC, APP_OPEN, OTHER
}
