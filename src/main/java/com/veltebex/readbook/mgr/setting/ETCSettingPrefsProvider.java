/*
 * Zero-argument function that opens the private NAME_ETC_SETTING preferences file; ETCSettingMgr
 * wraps it in a lazy delegate so the file opens on first use.
 */
package com.veltebex.readbook.mgr.setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltebex.readbook.MainApp;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ETCSettingPrefsProvider extends Lambda implements Function0 {

    public static final ETCSettingPrefsProvider INSTANCE = new ETCSettingPrefsProvider();

    public ETCSettingPrefsProvider() {
        super(0);
    }

    @Override // Function0.invoke
    public final SharedPreferences invoke() {
        // MainApp.appContext must already be set when this runs.
        Context context = MainApp.appContext;
        return context.getSharedPreferences("NAME_ETC_SETTING", Context.MODE_PRIVATE);
    }
}
