/*
 * Zero-argument function that opens the private NAME_ADS_SETTING preferences file; AdsSettingMgr
 * wraps it in a lazy delegate so the file opens on first use.
 */
package com.veltebex.readbook.mgr.setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltebex.readbook.MainApp;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class AdsSettingPrefsProvider extends Lambda implements Function0 {

    public static final AdsSettingPrefsProvider INSTANCE = new AdsSettingPrefsProvider();

    public AdsSettingPrefsProvider() {
        super(0);
    }

    @Override // Function0.invoke
    public final SharedPreferences invoke() {
        Context context = MainApp.appContext;
        // MainApp.appContext must already be set when this runs.
        return context.getSharedPreferences("NAME_ADS_SETTING", Context.MODE_PRIVATE);
    }
}
