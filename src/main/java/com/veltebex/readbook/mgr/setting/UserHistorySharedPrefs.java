package com.veltebex.readbook.mgr.setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltebex.readbook.MainApp;

import pd.a_2;

import qd.h_2;

import app.util.AppLogger;

/**
 * Opens the preferences for UserHistoryMgr. The file name must stay equal to NAME_USER_HISTORY
 * there. Mode 0 is private.
 */
final class UserHistorySharedPrefs extends h_2 implements a_2 {
    @Override
    public final SharedPreferences invoke() {
        Context context = MainApp.context;
        return AppLogger.getAppContext().getSharedPreferences("NAME_USER_HISTORY", 0);
    }

    public static final UserHistorySharedPrefs INSTANCE = new UserHistorySharedPrefs();

    public UserHistorySharedPrefs() {
        super(0);
    }
}
