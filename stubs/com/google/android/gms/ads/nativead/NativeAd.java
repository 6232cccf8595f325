// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): NativeAd, with fixed
// plain assets.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public class NativeAd {
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;

    /** Stand-in: built by the stand-in AdLoader with the loader's listener. */
    public NativeAd(AdListener adListener) {
        this.adListener = adListener;
    }

    public String getHeadline() {
        return "Advertisement";
    }

    public String getBody() {
        return "A stand-in native ad.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public void destroy() {
        adListener = null;
        onPaidEventListener = null;
    }

    /** Called by NativeAdView.setNativeAd: the ad is on screen. */
    void recordImpression() {
        if (adListener != null) {
            adListener.onAdImpression();
        }
        if (onPaidEventListener != null) {
            onPaidEventListener.onPaidEvent(new AdValue(AdValue.PRECISION_TYPE_ESTIMATED, "USD", 1200L));
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
