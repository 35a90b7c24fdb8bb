/*
 * Supplies the SharedPreferences file for UI settings when UISettingMgr's Lazy first asks for it;
 * the file name here must match NAME_UI_SETTING there.
 */
package com.veltebex.readbook.mgr.setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltebex.readbook.MainApp;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;


final class UISettingSharedPrefs extends Lambda implements Function0 {
    @Override
    public final SharedPreferences invoke() {
        Context context = MainApp.appContext;
        return context.getSharedPreferences("NAME_UI_SETTING_V2", Context.MODE_PRIVATE);
    }

    public static final UISettingSharedPrefs INSTANCE = new UISettingSharedPrefs();

    public UISettingSharedPrefs() {
        super(0);
    }
}
