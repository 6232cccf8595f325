// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads): the banner BannerAdView.
// loadAd shows a plain view with a word on it, then reports loaded and one impression.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yandex.mobile.ads.common.AdRequest;

/**
 * Nothing is fetched; the added view is ad-height dp times density pixels tall (50 at density 2
 * gives 100), and callbacks reach whichever listener is set when the posted task runs.
 */
public final class BannerAdView extends FrameLayout {
    private BannerAdSize adSize;
    private String adUnitId;
    private BannerAdEventListener listener;

    public BannerAdView(Context context) {
        super(context);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        System.out.println("[stand-in Yandex] banner load " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            removeAllViews();
            TextView word = new TextView(getContext());
            word.setText("Advertisement");
            word.setGravity(Gravity.CENTER);
            word.setTextColor(Color.parseColor("#212121"));
            word.setBackgroundColor(Color.parseColor("#FFF3C4"));
            int height = adSize != null
                    ? Math.round(adSize.getHeight() * getResources().getDisplayMetrics().density)
                    : ViewGroup.LayoutParams.WRAP_CONTENT;
            addView(word, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            BannerAdEventListener current = listener;
            if (current != null) {
                current.onAdLoaded();
                current.onImpression(() -> "{\"adUnitId\":\"" + adUnitId + "\",\"format\":\"banner\"}");
            }
        });
    }

    public void destroy() {
        removeAllViews();
        listener = null;
    }
}
