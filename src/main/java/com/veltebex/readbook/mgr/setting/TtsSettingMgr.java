/*
 * Holds text-to-speech language and speed in one SettingData, loaded from JSON in a private
 * SharedPreferences file at class initialization and saved whenever a setter runs. The preferences
 * come lazily from TtsSettingPrefsProvider through getSh, and setters call save on INSTANCE, which
 * serializes the installed data.
 */
package com.veltebex.readbook.mgr.setting;

import android.content.SharedPreferences;

import kotlin.LazyKt;
import com.veltebex.readbook.data.TtsLanguage;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import app.services.GsonHolder;

public final class TtsSettingMgr {

    public static final TtsSettingMgr INSTANCE;
    private static final String KEY_TTS_SETTING = "KEY_TTS_SETTING";
    private static final String NAME_TTS_SETTING = "NAME_TTS_SETTING";

    public static SettingData data;
    private static final Lazy shDelegate;

    static {
        Lazy lazyPrefs;
        TtsSettingMgr ttsSettingMgr = new TtsSettingMgr();
        INSTANCE = ttsSettingMgr;
        lazyPrefs = LazyKt.lazy(TtsSettingPrefsProvider.INSTANCE);
        shDelegate = lazyPrefs;
        // A missing key yields defaults; Gson uses the no-argument constructor, so a field absent
        // from stored JSON keeps its default.
        String stored = ttsSettingMgr.getSh().getString("KEY_TTS_SETTING", null);
        SettingData settingData = stored == null
                ? new SettingData()
                : (SettingData) GsonHolder.getGson().fromJson(stored, SettingData.class);
        Intrinsics.checkNotNullExpressionValue(settingData, "{\n            GsonMgr.gs…ta::class.java)\n        }");
        ttsSettingMgr.setData(settingData);
    }

    private TtsSettingMgr() {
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
        // Saves the instance held in data; apply() writes asynchronously.
        String json = GsonHolder.getGson().toJson(getData());
        getSh().edit().putString("KEY_TTS_SETTING", json).apply();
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

        private String ttsLanguage;
        private float ttsSpeed;

        /**
         * Default language is the name of TtsLanguage.SYSTEM and default speed 1.0f; the language
         * is kept as a string and not checked against TtsLanguage here.
         */
        public SettingData() {
            TtsLanguage ttsLanguage = TtsLanguage.SYSTEM;
            ttsSpeed = 1.0f;
            this.ttsLanguage = ttsLanguage.name();
        }

        public final String getTtsLanguage() {
            return this.ttsLanguage;
        }

        public final float getTtsSpeed() {
            return this.ttsSpeed;
        }

        public final void setTtsLanguage(String ttsLanguage) {
            Intrinsics.checkNotNullParameter(ttsLanguage, "value");
            this.ttsLanguage = ttsLanguage;
            TtsSettingMgr.INSTANCE.save();
        }

        /**
         * No range check: any float, including zero or negative, is stored and saved.
         */
        public final void setTtsSpeed(float ttsSpeed) {
            this.ttsSpeed = ttsSpeed;
            TtsSettingMgr.INSTANCE.save();
        }
    }
}
