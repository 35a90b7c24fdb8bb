/*
 * Adds a banner AdView to the given layout and starts one ad load, unless the app is still within
 * seven days of the first launch time kept by AdsSettingMgr. The ad unit id is read from a string
 * resource, and a BannerAdListener tagged with the placement is attached to the view.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import app.util.AppLogger;

import com.veltebex.readbook.MainApp;
import com.veltebex.readbook.mgr.setting.AdsSettingMgr;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import com.google.android.gms.ads.AdView;

public abstract class AdBannerLoader {
    public static void loadBanner(Activity activity, RelativeLayout container, int adId, String placement) {
        Intrinsics.checkNotNullParameter(activity, "act");

        // no banner during the first seven days after the first launch
        long activeUntil = AdsSettingMgr.INSTANCE.getData().getFirstAppLaunchTime() + 604800000L;
        long currentTime = System.currentTimeMillis();

        // Example: a first launch at time T gives activeUntil = T + 604,800,000 ms, so any call
        // before T plus seven days returns without adding anything to the container.
        if (activeUntil > currentTime) {
            return;
        }
        AdView adView = new AdView(activity);
        container.addView(adView);
        adView.setAdSize(AdSize.BANNER);
        Context cxt = MainApp.appContext;
        adView.setAdUnitId(AppLogger.getAppContext().getString(adId));
        AdRequest.Builder adRequest = new AdRequest.Builder();

        adView.loadAd(adRequest.build());
        BannerAdListener listener = new BannerAdListener(placement);
        adView.setAdListener(listener);
    }
}
