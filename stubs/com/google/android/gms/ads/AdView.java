// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): the banner AdView.
// loadAd shows a plain view with a word on it, then reports loaded, impression and one paid
// event, as the SDK does for a served banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /**
     * Unlike the real SDK, which throws when the ad size or unit ID is unset and can report a
     * failed load, this stub checks neither and always posts loaded, impression, then a fixed
     * 1500-micro USD paid event.
     */
    public void loadAd(AdRequest adRequest) {
        System.out.println("[stand-in AdMob] banner load " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            removeAllViews();
            TextView word = new TextView(getContext());
            word.setText("Advertisement");
            word.setGravity(Gravity.CENTER);
            word.setTextColor(Color.parseColor("#212121"));
            word.setBackgroundColor(Color.parseColor("#E0E0E0"));
            int height = adSize != null ? adSize.getHeightInPixels(getContext()) : ViewGroup.LayoutParams.WRAP_CONTENT;
            addView(word, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            if (adListener != null) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
            if (onPaidEventListener != null) {
                onPaidEventListener.onPaidEvent(new AdValue(AdValue.PRECISION_TYPE_ESTIMATED, "USD", 1500L));
            }
        });
    }

    public void destroy() {
        removeAllViews();
        adListener = null;
        onPaidEventListener = null;
    }
}
