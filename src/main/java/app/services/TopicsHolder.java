/*
 * Builds Crashlytics lazily through ServiceProvider.CRASHLYTICS on the first getCrashlytics call
 * and returns that same instance afterwards.
 */
package app.services;

import kotlin.LazyKt;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Lazy;

public abstract class TopicsHolder {
	public static final Lazy crashlytics = LazyKt.lazy(ServiceProvider.CRASHLYTICS);

	/**
	 * The cast assumes ServiceProvider.CRASHLYTICS builds a FirebaseCrashlytics.
	 */
	public static FirebaseCrashlytics getCrashlytics(){
		return (FirebaseCrashlytics)crashlytics.getValue();
	}
}
