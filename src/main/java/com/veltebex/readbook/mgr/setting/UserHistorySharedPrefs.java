/*
 * Supplies the SharedPreferences file for user history when UserHistoryMgr's Lazy first asks for
 * it; the file name here must match NAME_USER_HISTORY there.
 */
package com.veltebex.readbook.mgr.setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltebex.readbook.MainApp;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;


final class UserHistorySharedPrefs extends Lambda implements Function0 {
    @Override
    public final SharedPreferences invoke() {
        Context context = MainApp.appContext;
        return context.getSharedPreferences("NAME_USER_HISTORY", Context.MODE_PRIVATE);
    }

    public static final UserHistorySharedPrefs INSTANCE = new UserHistorySharedPrefs();

    public UserHistorySharedPrefs() {
        super(0);
    }
}
