package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's ad request (stubs/, not the SDK): the app builds a plain
 * request with no targeting, so it carries nothing.
 */
public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
