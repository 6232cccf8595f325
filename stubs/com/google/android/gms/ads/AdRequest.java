// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): AdRequest.
// The stand-in ads are served from this process, so a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
