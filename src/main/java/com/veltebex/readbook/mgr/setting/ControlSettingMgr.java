/*
 * Holds one SettingData of control options in memory, loaded from JSON in a private
 * SharedPreferences file when the class initializes and persisted whenever a SettingData setter
 * runs. The preferences handle comes from a Kotlin lazy wrapping ControlSettingPrefsProvider and
 * is reached only through getSh. Setters call save on INSTANCE, which serializes the installed
 * data; reset clears the stored key and installs defaults.
 */
package com.veltebex.readbook.mgr.setting;

import android.content.SharedPreferences;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import app.services.GsonHolder;

public final class ControlSettingMgr {

    public static final ControlSettingMgr INSTANCE;
    private static final String KEY_CONTROL_SETTING = "KEY_CONTROL_SETTING";
    private static final String NAME_CONTROL_SETTING = "NAME_CONTROL_SETTING";

    public static SettingData data;
    private static final Lazy shDelegate;

    static {
        Lazy lazyPrefs;
        ControlSettingMgr controlSettingMgr = new ControlSettingMgr();
        // INSTANCE and shDelegate are assigned before getSh is called below, which reads
        // shDelegate; moving the read above them would hit a null delegate.
        INSTANCE = controlSettingMgr;
        lazyPrefs = LazyKt.lazy(ControlSettingPrefsProvider.INSTANCE);
        shDelegate = lazyPrefs;
        // A missing key yields defaults; Gson uses the public no-argument constructor, so fields
        // absent from stored JSON keep the constructor's defaults.
        String stored = controlSettingMgr.getSh().getString("KEY_CONTROL_SETTING", null);
        SettingData settingData = stored == null
                ? new SettingData()
                : (SettingData) GsonHolder.getGson().fromJson(stored, SettingData.class);
        Intrinsics.checkNotNullExpressionValue(settingData, "{\n            GsonMgr.gs…ta::class.java)\n        }");
        controlSettingMgr.setData(settingData);
    }

    private ControlSettingMgr() {
    }

    /**
     * @return the shared prefs instance
     */
    private final SharedPreferences getSh() {
        // Kotlin's lazy defaults to synchronized initialization, so the preferences are opened
        // once even under concurrent first calls.
        Object value = shDelegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-sh>(...)");
        return (SharedPreferences) value;
    }

    private final void save() {
        // Saves the instance held in data, so a setter on any other SettingData object changes
        // that object only in memory.
        String json = GsonHolder.getGson().toJson(getData());
        getSh().edit().putString("KEY_CONTROL_SETTING", json).apply();
    }

    /**
     * data is public, so assigning null directly skips setData's check and makes this throw.
     */
    public final SettingData getData() {
        SettingData settingData = data;
        if (settingData != null) {
            return settingData;
        }
        Intrinsics.throwUninitializedPropertyAccessException("data");
        throw null;
    }

    public final void reset() {
        // commit() writes synchronously, so the key is removed from disk before the defaults are
        // installed; the defaults are not saved until a setter runs.
        getSh().edit().remove("KEY_CONTROL_SETTING").commit();
        setData(new SettingData());
    }

    public final void setData(SettingData settingData) {
        Intrinsics.checkNotNullParameter(settingData, "<set-?>");
        data = settingData;
    }

    public static final class SettingData {

        private boolean blockAutoScreenOff;
        private String orientation;
        private boolean pagingByTouching;
        private boolean showPageChangeAnimation;
        private boolean showStatusBar;
        private boolean useScroll;
        private boolean useVolumeKey;

        /**
         * Defaults: PORTRAIT orientation, with volume keys, status bar, scrolling and touch paging
         * on; auto screen-off blocking and page animation stay off.
         */
        public SettingData() {
            orientation = "PORTRAIT";
            useVolumeKey = true;
            showStatusBar = true;
            useScroll = true;
            pagingByTouching = true;
        }

        public final boolean getBlockAutoScreenOff() {
            return this.blockAutoScreenOff;
        }

        public final String getOrientation() {
            return this.orientation;
        }

        public final boolean getPagingByTouching() {
            return this.pagingByTouching;
        }

        public final boolean getShowPageChangeAnimation() {
            return this.showPageChangeAnimation;
        }

        public final boolean getShowStatusBar() {
            return this.showStatusBar;
        }

        public final boolean getUseScroll() {
            return this.useScroll;
        }

        public final boolean getUseVolumeKey() {
            return this.useVolumeKey;
        }

        public final void setBlockAutoScreenOff(boolean blockAutoScreenOff) {
            this.blockAutoScreenOff = blockAutoScreenOff;
            ControlSettingMgr.INSTANCE.save();
        }

        public final void setOrientation(String orientation) {
            // Orientation is stored as free text; nothing here ties it to a fixed set of names.
            Intrinsics.checkNotNullParameter(orientation, "value");
            this.orientation = orientation;
            ControlSettingMgr.INSTANCE.save();
        }

        public final void setPagingByTouching(boolean pagingByTouching) {
            this.pagingByTouching = pagingByTouching;
            ControlSettingMgr.INSTANCE.save();
        }

        public final void setShowPageChangeAnimation(boolean showPageChangeAnimation) {
            this.showPageChangeAnimation = showPageChangeAnimation;
            ControlSettingMgr.INSTANCE.save();
        }

        public final void setShowStatusBar(boolean showStatusBar) {
            this.showStatusBar = showStatusBar;
            ControlSettingMgr.INSTANCE.save();
        }

        public final void setUseScroll(boolean useScroll) {
            this.useScroll = useScroll;
            ControlSettingMgr.INSTANCE.save();
        }

        public final void setUseVolumeKey(boolean useVolumeKey) {
            this.useVolumeKey = useVolumeKey;
            ControlSettingMgr.INSTANCE.save();
        }
    }
}
