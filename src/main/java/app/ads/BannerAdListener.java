/*
 * Receives the events of one banner AdView and keeps the placement string it was created with.
 * Only load failures cause work: they are written to the app log and reported to Crashlytics,
 * while click, close, impression, load and open events do nothing.
 */
package app.ads;

import app.util.AppLogger;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class BannerAdListener extends AdListener {
    public final String placement;

    public BannerAdListener(String placement) {
        this.placement = placement;
    }

    @Override
    public final void onAdClicked() {}

    /**
     * Each load failure is logged and also passed to Crashlytics as a RuntimeException carrying the
     * placement, such as "onAdFailedToLoad-home-adError:{code:3, message:...}".
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // adError must be non-null, since its code and message are read without a check.
        String error = "{code:" + adError.getCode() + ", message:" + adError.getMessage() + "}";
        AppLogger.logWarn("onAdFailedToLoad:" + error);
        FirebaseCrashlytics.getInstance().recordException(new RuntimeException("onAdFailedToLoad-" + placement + "-adError:" + error));
    }

    @Override
    public final void onAdClosed() {}

    @Override
    public final void onAdImpression() {}

    @Override
    public final void onAdLoaded() {}

    @Override
    public final void onAdOpened() {}
}
