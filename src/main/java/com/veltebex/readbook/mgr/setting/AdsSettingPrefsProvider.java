package com.veltebex.readbook.mgr.setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltebex.readbook.MainApp;

import app.util.AppLogger;

import pd.a_2;

import qd.h_2;

final class AdsSettingPrefsProvider extends h_2 implements a_2 {

    public static final AdsSettingPrefsProvider INSTANCE = new AdsSettingPrefsProvider();

    public AdsSettingPrefsProvider() {
        super(0);
    }

    @Override // pd.a_2
    public final SharedPreferences invoke() {
        Context context = MainApp.context;
        // Mode 0 is MODE_PRIVATE; the file name differs from the JSON key, which is
        // KEY_ADS_SETTING.
        return AppLogger.getAppContext().getSharedPreferences("NAME_ADS_SETTING", 0);
    }
}
