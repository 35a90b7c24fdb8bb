/*
 * Holds the reader's display settings (text size, spacing, margins, colors) as one SettingData
 * object in memory and mirrors it as a single JSON string in a private SharedPreferences file. The
 * static initializer loads that JSON once, on first use of the class, or falls back to defaults.
 * After that, every setter on SettingData re-serializes the whole object through save(). reset()
 * clears the stored JSON and installs fresh defaults.
 */
package com.veltebex.readbook.mgr.setting;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;

import kotlin.LazyKt;
import com.veltebex.readbook.MainApp;
import com.veltebex.readbook.R;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;

import app.services.GsonHolder;

public final class UISettingMgr {
    public static final UISettingMgr INSTANCE;
    /**
     * Same name as the literal file opened by UISettingSharedPrefs; the two must stay equal or
     * settings would be read from and written to different files.
     */
    private final static String NAME_UI_SETTING = "NAME_UI_SETTING_V2";
    private final static String KEY_UI_SETTING = "KEY_UI_SETTING";
    public static SettingData data;
    /**
     * The file is opened on the first getSh() call, not at class load, and Lazy caches it
     * afterwards; MainApp.appContext must be set by then.
     */
    private final static Lazy shDelegate = LazyKt.lazy(UISettingSharedPrefs.INSTANCE);
    private final SharedPreferences getSh() {
        SharedPreferences prefs = (SharedPreferences)shDelegate.getValue();
        return prefs;
    }

    private final void save() {
        String json = GsonHolder.getGson().toJson(getData());
        SharedPreferences sh = getSh();
        sh.edit().putString(KEY_UI_SETTING, json).apply();
    }

    /**
     * Removal uses commit(), so the key is gone synchronously; the new defaults exist only in
     * memory until a setter triggers save().
     */
    public final void reset() {
        getSh().edit().remove(KEY_UI_SETTING).commit();
        setData(new SettingData());
    }

    @NotNull
    public final SettingData getData() {
        SettingData settingData = data;
        return settingData;
    }

    public final void setData(@NotNull SettingData data) {
        UISettingMgr.data = data;
    }

    private UISettingMgr() {
    }

    static {
        // Runs after the field initializers above, so shDelegate already exists when getSh() is
        // called here. Gson calls SettingData's no-arg constructor, so fields missing from older
        // JSON keep their defaults. It sets fields directly, so no setter and no save runs while
        // parsing.
        UISettingMgr instance = new UISettingMgr();
        INSTANCE = instance;

        SettingData settingData;
        String stored = INSTANCE.getSh().getString(KEY_UI_SETTING, null);
        if (stored == null) {
            settingData = new SettingData();
        } else {
            Object parsed = GsonHolder.getGson().fromJson(stored, SettingData.class);
            settingData = (SettingData)parsed;
        }

        INSTANCE.setData(settingData);
    }

    /**
     * Each setter stores its field and then saves UISettingMgr.data, not this object. A change
     * therefore persists only on the instance currently installed via setData, with one full JSON
     * write per setter call.
     */
    public static final class SettingData {
        private int textSize;
        private int lineSpacing;
        private int horizontalMargin;
        private int topMargin;
        private int bottomMargin;
        private int textColor;
        private int backgroundColor;

        public final int getTextSize() {
            return textSize;
        }

        public final void setTextSize(int textSize) {
            this.textSize = textSize;
            UISettingMgr.INSTANCE.save();
        }

        public final int getLineSpacing() {
            return lineSpacing;
        }

        public final void setLineSpacing(int lineSpacing) {
            this.lineSpacing = lineSpacing;
            UISettingMgr.INSTANCE.save();
        }

        public final int getHorizontalMargin() {
            return horizontalMargin;
        }

        public final void setHorizontalMargin(int horizontalMargin) {
            this.horizontalMargin = horizontalMargin;
            UISettingMgr.INSTANCE.save();
        }

        public final int getTopMargin() {
            return topMargin;
        }

        public final void setTopMargin(int topMargin) {
            this.topMargin = topMargin;
            UISettingMgr.INSTANCE.save();
        }

        public final int getBottomMargin() {
            return bottomMargin;
        }

        public final void setBottomMargin(int bottomMargin) {
            this.bottomMargin = bottomMargin;
            UISettingMgr.INSTANCE.save();
        }

        public final int getTextColor() {
            return textColor;
        }

        public final void setTextColor(int textColor) {
            this.textColor = textColor;
            UISettingMgr.INSTANCE.save();
        }

        public final int getBackgroundColor() {
            return backgroundColor;
        }

        public final void setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            UISettingMgr.INSTANCE.save();
        }

        /**
         * topMargin and bottomMargin stay 0. The colors are resolved from app resources, so
         * building defaults needs MainApp.appContext to be set.
         */
        public SettingData() {
            textSize = 9;
            lineSpacing = 4;
            horizontalMargin = 1;
            Context context = MainApp.appContext;
            textColor = ContextCompat.getColor(context, R.color.colorThemeText_7);
            backgroundColor = ContextCompat.getColor(context, R.color.colorThemeBg_7);
        }
    }
}
