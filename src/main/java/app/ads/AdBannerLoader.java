package app.ads;

import ac.n0_2;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import app.util.AppLogger;

import com.veltebex.readbook.MainApp;
import com.veltebex.readbook.mgr.setting.AdsSettingMgr;

import f.b0_2;

import v4.j_2;

public abstract class AdBannerLoader {
    /**
     * Adds a banner view to the layout and starts loading it. The ad unit id is read from the
     * string resource adId.
     */
    public static void loadBanner(Activity activity, RelativeLayout linearLayout, int adId, String placement) {
        n0_2.L("act", activity);

        // no banner during the first seven days after the first launch
        long activeUntil = AdsSettingMgr.INSTANCE.getData().getFirstAppLaunchTime() + 604800000L;
        long currentTime = System.currentTimeMillis();

        if (activeUntil > currentTime) {
            return;
        }
        j_2 adView = new v4.h_2(activity);
        linearLayout.addView(adView);
        adView.setAdSize(v4.f_2.i);
        Context cxt = MainApp.appContext;
        adView.setAdUnitId(AppLogger.getAppContext().getString(adId));
        b0_2 adRequest = new b0_2(20);

        adView.a(new v4.e_2(adRequest));
        BannerAdListener listener = new BannerAdListener(placement);
        adView.setAdListener(listener);
    }
}
