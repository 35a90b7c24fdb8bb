/*
 * Zero-argument function that opens the private NAME_FILE_SORT_SETTING preferences file;
 * FileSortSettingMgr wraps it in a lazy delegate so the file opens on first use.
 */
package com.veltebex.readbook.mgr.setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltebex.readbook.MainApp;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class FileSortSettingPrefsProvider extends Lambda implements Function0 {

    public static final FileSortSettingPrefsProvider INSTANCE = new FileSortSettingPrefsProvider();

    public FileSortSettingPrefsProvider() {
        super(0);
    }

    @Override // Function0.invoke
    public final SharedPreferences invoke() {
        // MainApp.appContext must already be set when this runs.
        Context context = MainApp.appContext;
        return context.getSharedPreferences("NAME_FILE_SORT_SETTING", Context.MODE_PRIVATE);
    }
}
