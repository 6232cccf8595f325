// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads): ImpressionData.
package com.yandex.mobile.ads.common;

public interface ImpressionData {
    String getRawData();
}
