// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads): Reward.
package com.yandex.mobile.ads.rewarded;

public interface Reward {
    int getAmount();

    String getType();
}
