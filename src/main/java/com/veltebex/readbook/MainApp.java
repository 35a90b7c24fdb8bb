/*
 * Runs once when the app process starts. It stores the application context in a static field and
 * settles a persistent id. The id is the saved one from settings, else the device's Secure
 * android_id, else a random UUID. A newly chosen id is written back to settings so later launches
 * reuse it, and the id is then logged and handed to Crashlytics as the user id.
 */
package com.veltebex.readbook;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.provider.Settings;

import android.app.Application;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.veltebex.readbook.mgr.setting.ETCSettingMgr;

import java.util.UUID;

import kotlin.text.StringsKt;

import app.util.AppLogger;

public final class MainApp extends Application {

	public static Context appContext;

	@Override
	public void onCreate() {
		super.onCreate();

		AppLogger.logDebug("readbook.MainApp.onCreate");
		Context applicationContext = getApplicationContext();
		Intrinsics.checkNotNullExpressionValue(applicationContext, "this.applicationContext");
		appContext = applicationContext;
		ETCSettingMgr etcSettings = ETCSettingMgr.INSTANCE;
		String uniqueId = etcSettings.getData().getUniqueId();
		// A blank saved id counts as missing, so an empty string also goes through the fallbacks.
		if (uniqueId == null || StringsKt.isBlank(uniqueId)) {
			uniqueId = Settings.Secure.getString(AppLogger.getAppContext().getContentResolver(), "android_id");
			if (uniqueId == null || StringsKt.isBlank(uniqueId)) {
				uniqueId = UUID.randomUUID().toString();
			}
			etcSettings.getData().setUniqueId(uniqueId);
		}
		AppLogger.logDebug("uniqueId :" + uniqueId);
		// The crash reporter keeps the id; it skips the write when the id is unchanged.
		FirebaseCrashlytics.getInstance().setUserId(uniqueId);
	}
}
