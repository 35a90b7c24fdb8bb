/*
 * Keeps one SettingData of miscellaneous values in memory, loaded from JSON in a private
 * SharedPreferences file during class initialization and written back whole on every setter call.
 * getSh reaches the preferences through a lazy wrapping ETCSettingPrefsProvider; each setter calls
 * save on INSTANCE, which serializes the installed data. Callers read and change values through
 * getData().
 */
package com.veltebex.readbook.mgr.setting;

import android.content.SharedPreferences;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import app.services.GsonHolder;

public final class ETCSettingMgr {

    public static final ETCSettingMgr INSTANCE;
    private static final String KEY_ETC_SETTING = "KEY_ETC_SETTING";
    private static final String NAME_ETC_SETTING = "NAME_ETC_SETTING";

    public static SettingData data;
    private static final Lazy shDelegate;

    static {
        Lazy lazyPrefs;
        ETCSettingMgr etcSettingMgr = new ETCSettingMgr();
        INSTANCE = etcSettingMgr;
        // The delegate is assigned before the getSh call below, which reads it; reordering would
        // read a null delegate.
        lazyPrefs = LazyKt.lazy(ETCSettingPrefsProvider.INSTANCE);
        shDelegate = lazyPrefs;
        // A missing key yields defaults; Gson uses the no-argument constructor, so fields absent
        // from stored JSON keep their defaults, and it sets fields directly, so no save runs
        // during loading.
        String stored = etcSettingMgr.getSh().getString("KEY_ETC_SETTING", null);
        SettingData settingData = stored == null
                ? new SettingData()
                : (SettingData) GsonHolder.getGson().fromJson(stored, SettingData.class);
        Intrinsics.checkNotNullExpressionValue(settingData, "{\n            GsonMgr.gs…ta::class.java)\n        }");
        etcSettingMgr.setData(settingData);
    }

    private ETCSettingMgr() {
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
        // Saves the instance held in data; apply() writes to disk asynchronously after updating
        // memory.
        String json = GsonHolder.getGson().toJson(getData());
        getSh().edit().putString("KEY_ETC_SETTING", json).apply();
    }

    /**
     * data is public, so a direct null assignment bypasses setData's check and makes this throw.
     */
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

        private long firstFileOpenTimeMilli;
        private boolean help1Used;
        private String latestUsedInternalStoragePath;
        private String latestUsedSdcardStoragePath;
        private String latestUsedStorageType;
        private String newVersionNoti;
        private String uniqueId;
        private int urgentNotice;

        /**
         * Defaults: both storage paths and newVersionNoti are non-null empty strings and the
         * storage type is INTERNAL; uniqueId stays null, the numbers 0 and help1Used false.
         */
        public SettingData() {
            latestUsedInternalStoragePath = "";
            latestUsedSdcardStoragePath = "";
            latestUsedStorageType = "INTERNAL";
            newVersionNoti = "";
        }

        public final long getFirstFileOpenTimeMilli() {
            return this.firstFileOpenTimeMilli;
        }

        public final boolean getHelp1Used() {
            return this.help1Used;
        }

        public final String getLatestUsedInternalStoragePath() {
            return this.latestUsedInternalStoragePath;
        }

        public final String getLatestUsedSdcardStoragePath() {
            return this.latestUsedSdcardStoragePath;
        }

        public final String getLatestUsedStorageType() {
            return this.latestUsedStorageType;
        }

        public final String getNewVersionNoti() {
            return this.newVersionNoti;
        }

        public final String getUniqueId() {
            return this.uniqueId;
        }

        public final int getUrgentNotice() {
            return this.urgentNotice;
        }

        /**
         * Each setter writes the whole SettingData as one JSON string, so changing one field
         * rewrites all eight.
         */
        public final void setFirstFileOpenTimeMilli(long firstFileOpenTimeMilli) {
            this.firstFileOpenTimeMilli = firstFileOpenTimeMilli;
            ETCSettingMgr.INSTANCE.save();
        }

        public final void setHelp1Used(boolean help1Used) {
            this.help1Used = help1Used;
            ETCSettingMgr.INSTANCE.save();
        }

        public final void setLatestUsedInternalStoragePath(String latestUsedInternalStoragePath) {
            Intrinsics.checkNotNullParameter(latestUsedInternalStoragePath, "value");
            this.latestUsedInternalStoragePath = latestUsedInternalStoragePath;
            ETCSettingMgr.INSTANCE.save();
        }

        public final void setLatestUsedSdcardStoragePath(String latestUsedSdcardStoragePath) {
            Intrinsics.checkNotNullParameter(latestUsedSdcardStoragePath, "value");
            this.latestUsedSdcardStoragePath = latestUsedSdcardStoragePath;
            ETCSettingMgr.INSTANCE.save();
        }

        /**
         * The storage type is free text; nothing here limits it to a fixed set of names.
         */
        public final void setLatestUsedStorageType(String latestUsedStorageType) {
            Intrinsics.checkNotNullParameter(latestUsedStorageType, "value");
            this.latestUsedStorageType = latestUsedStorageType;
            ETCSettingMgr.INSTANCE.save();
        }

        public final void setNewVersionNoti(String newVersionNoti) {
            Intrinsics.checkNotNullParameter(newVersionNoti, "value");
            this.newVersionNoti = newVersionNoti;
            ETCSettingMgr.INSTANCE.save();
        }

        /**
         * Unlike the String setters above, this has no non-null check, so null is accepted and
         * saved, matching the null default.
         */
        public final void setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            ETCSettingMgr.INSTANCE.save();
        }

        public final void setUrgentNotice(int urgentNotice) {
            this.urgentNotice = urgentNotice;
            ETCSettingMgr.INSTANCE.save();
        }
    }
}
