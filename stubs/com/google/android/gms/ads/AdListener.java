package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's ad listener (stubs/, not the SDK): the banner events, each
 * doing nothing unless overridden. The stand-in AdView only ever reports onAdFailedToLoad.
 */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
