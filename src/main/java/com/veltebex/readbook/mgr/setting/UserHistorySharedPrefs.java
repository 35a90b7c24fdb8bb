package com.veltebex.readbook.mgr.setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltebex.readbook.MainApp;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.util.AppLogger;

/**
 * Opens the preferences for UserHistoryMgr. The file name must stay equal to NAME_USER_HISTORY
 * there. Mode 0 is private.
 */
final class UserHistorySharedPrefs extends Lambda implements Function0 {
    @Override
    public final SharedPreferences invoke() {
        Context context = MainApp.appContext;
        return AppLogger.getAppContext().getSharedPreferences("NAME_USER_HISTORY", 0);
    }

    public static final UserHistorySharedPrefs INSTANCE = new UserHistorySharedPrefs();

    public UserHistorySharedPrefs() {
        super(0);
    }
}
