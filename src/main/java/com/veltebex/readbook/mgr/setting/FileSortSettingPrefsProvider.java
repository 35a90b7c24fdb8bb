package com.veltebex.readbook.mgr.setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltebex.readbook.MainApp;

import app.util.AppLogger;

import pd.a_2;

import qd.h_2;

final class FileSortSettingPrefsProvider extends h_2 implements a_2 {

    public static final FileSortSettingPrefsProvider INSTANCE = new FileSortSettingPrefsProvider();

    public FileSortSettingPrefsProvider() {
        super(0);
    }

    @Override // pd.a_2
    public final SharedPreferences invoke() {
        Context context = MainApp.context;
        // Mode 0 is MODE_PRIVATE; this file, NAME_FILE_SORT_SETTING, is separate from the other
        // managers' files.
        return AppLogger.getAppContext().getSharedPreferences("NAME_FILE_SORT_SETTING", 0);
    }
}
