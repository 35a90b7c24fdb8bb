/*
 * Keeps one SettingData in memory, loaded as JSON from a private SharedPreferences file when the
 * class is first used and written back by its setter. The preferences handle is opened lazily
 * through AdsSettingPrefsProvider; loading and saving both go through getSh, and the SettingData
 * setter calls save on the shared INSTANCE.
 */
package com.veltebex.readbook.mgr.setting;

import android.content.SharedPreferences;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import app.services.GsonHolder;

public final class AdsSettingMgr {

    public static final AdsSettingMgr INSTANCE;
    private static final String KEY_ADS_SETTING = "KEY_ADS_SETTING";
    private static final String NAME_ADS_SETTING = "NAME_ADS_SETTING";

    public static SettingData data;
    private static final Lazy shDelegate;

    static {
        Lazy lazyPrefs;
        AdsSettingMgr adsSettingMgr = new AdsSettingMgr();
        INSTANCE = adsSettingMgr;
        lazyPrefs = LazyKt.lazy(AdsSettingPrefsProvider.INSTANCE);
        shDelegate = lazyPrefs;
        // Runs during static init, so the first touch of the class reads storage; with no stored
        // string the defaults are used, and Gson fills fields directly without calling setters, so
        // loading never triggers save.
        String stored = adsSettingMgr.getSh().getString("KEY_ADS_SETTING", null);
        SettingData settingData = stored == null
                ? new SettingData()
                : (SettingData) GsonHolder.getGson().fromJson(stored, SettingData.class);
        // A null result from Gson fails this check and aborts class initialization.
        Intrinsics.checkNotNullExpressionValue(settingData, "{\n            GsonMgr.gs…ta::class.java)\n        }");
        adsSettingMgr.setData(settingData);
    }

    private AdsSettingMgr() {
    }

    /**
     * @return the shared prefs instance
     */
    private final SharedPreferences getSh() {
        Object value = shDelegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-sh>(...)");
        return (SharedPreferences) value;
    }

    private final void save() {
        // Serializes whatever getData() holds; apply() updates memory at once and writes to disk
        // asynchronously.
        String json = GsonHolder.getGson().toJson(getData());
        getSh().edit().putString("KEY_ADS_SETTING", json).apply();
    }

    public final SettingData getData() {
        SettingData settingData = data;
        if (settingData != null) {
            return settingData;
        }
        Intrinsics.throwUninitializedPropertyAccessException("data");
        throw null;
    }

    public final void setData(SettingData settingData) {
        Intrinsics.checkNotNullParameter(settingData, "<set-?>");
        data = settingData;
    }

    public static final class SettingData {

        private long firstAppLaunchTime;

        public final long getFirstAppLaunchTime() {
            return this.firstAppLaunchTime;
        }

        public final void setFirstAppLaunchTime(long firstAppLaunchTime) {
            this.firstAppLaunchTime = firstAppLaunchTime;
            AdsSettingMgr.INSTANCE.save();
        }
    }
}
