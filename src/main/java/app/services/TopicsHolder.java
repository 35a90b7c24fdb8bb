package app.services;

import com.google.android.gms.internal.measurement.n0_2;

import tracking.EventTracker;

public abstract class TopicsHolder {
	public static final gd.f_2 service = n0_2.o(ServiceProvider.SERVICE);

	/**
	 * The cast assumes ServiceProvider.SERVICE builds an EventTracker.
	 */
	public static EventTracker getService(){
		return (EventTracker)service.getValue();
	}
}
