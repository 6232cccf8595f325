package app.ads.interstitial;

/**
 * Hands out one loaded interstitial at a time, or null when none is ready, and starts loading the
 * next one.
 */
public interface InterstitialSource {
    LoadedInterstitial consumeAd();
}
