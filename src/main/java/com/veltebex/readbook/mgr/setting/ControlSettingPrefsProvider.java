package com.veltebex.readbook.mgr.setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltebex.readbook.MainApp;

import app.util.AppLogger;

import pd.a_2;

import qd.h_2;

final class ControlSettingPrefsProvider extends h_2 implements a_2 {

    public static final ControlSettingPrefsProvider INSTANCE = new ControlSettingPrefsProvider();

    public ControlSettingPrefsProvider() {
        super(0);
    }

    @Override // pd.a_2
    public final SharedPreferences invoke() {
        Context context = MainApp.context;
        // Mode 0 is MODE_PRIVATE; each settings manager has its own file, here
        // NAME_CONTROL_SETTING.
        return AppLogger.getAppContext().getSharedPreferences("NAME_CONTROL_SETTING", 0);
    }
}
