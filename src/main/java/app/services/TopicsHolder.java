package app.services;

import kotlin.LazyKt;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Lazy;

public abstract class TopicsHolder {
	public static final Lazy service = LazyKt.lazy(ServiceProvider.SERVICE);

	/**
	 * The cast assumes ServiceProvider.SERVICE builds a FirebaseCrashlytics.
	 */
	public static FirebaseCrashlytics getService(){
		return (FirebaseCrashlytics)service.getValue();
	}
}
