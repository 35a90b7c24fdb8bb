package com.veltebex.readbook;

import ac.n0_2;

import android.content.Context;
import android.provider.Settings;

import androidx.appcompat.widget.n4_2;

import base.BaseApplication;

import com.veltebex.readbook.mgr.setting.ETCSettingMgr;

import app.ads.DevMode;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicMarkableReference;

import metadata.MetadataTask;
import metadata.StringSanitizer;

import text.StringExt;

import tracking.EventTracker;

import app.util.AppLogger;

import worker.BackgroundWorker;

public final class MainApp extends BaseApplication {

	public static Context appContext;

	@Override
	public void onCreate() {
		super.onCreate();

		boolean isDevMode = DevMode.isDevMode;
		AppLogger.logDebug("readbook.MainApp.onCreate");
		Context applicationContext = getApplicationContext();
		n0_2.I("this.applicationContext", applicationContext);
		appContext = applicationContext;
		ETCSettingMgr eTCSettingMgr = ETCSettingMgr.INSTANCE;
		String uniqueId = eTCSettingMgr.getData().getUniqueId();
		// The id is resolved once: the stored value, else the device's android_id, else a random
		// UUID. It is persisted only when newly derived, so later launches keep the same id.
		if (uniqueId == null || StringExt.isBlank(uniqueId)) {
			uniqueId = Settings.Secure.getString(AppLogger.getAppContext().getContentResolver(), "android_id");
			if (uniqueId == null || StringExt.isBlank(uniqueId)) {
				uniqueId = UUID.randomUUID().toString();
			}
			eTCSettingMgr.getData().setUniqueId(uniqueId);
		}
		AppLogger.logDebug("uniqueId :" + uniqueId);
		n4_2 userMetadata = EventTracker.getInstance().core.controller.userMetadata;
		// The sanitized form is compared and stored, so an unchanged id never queues MetadataTask.
		String sanitizedId = StringSanitizer.sanitize(1024, uniqueId);
		// store the id only when it differs from the current one
		synchronized ((AtomicMarkableReference) userMetadata.z) {
			String reference = (String) ((AtomicMarkableReference) userMetadata.z).getReference();
			// Returning here skips the background submit below, which is the last step of
			// onCreate.
			if (sanitizedId == null ? reference == null : sanitizedId.equals(reference)) {
				return;
			}
			((AtomicMarkableReference) userMetadata.z).set(sanitizedId, true);
		}
		((BackgroundWorker) userMetadata.u).submit(new MetadataTask(0, userMetadata));
	}
}
