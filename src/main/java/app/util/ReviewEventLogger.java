/*
 * Through g, it sends an EV_REVIEW event with an empty parameter bundle to Firebase Analytics and
 * writes the event name to the app log. As a ValueSupplier it serves only as MemoizedSupplier's
 * marker object.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import app.services.AnalyticsLogger;
import app.util.AppLogger;

import com.google.android.gms.internal.measurement.j1_2;
import com.google.android.gms.internal.measurement.t1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class ReviewEventLogger implements ValueSupplier, n6.d_2 {
    @Override // app.util.ValueSupplier
    public final Object get() {
        // Every call throws IllegalStateException, so this must only be compared by identity,
        // never called.
        throw new IllegalStateException();
    }

    @Override // n6.d_2
    public final void g(n6.i_2 it) {
        // The argument must not be null, but it is otherwise unused.
        Intrinsics.checkNotNullParameter(it, "<anonymous parameter 0>");
        final String eventName = "EV_REVIEW";
        // log the review event to Firebase Analytics
        FirebaseAnalytics analytics = (FirebaseAnalytics) AnalyticsLogger.firebaseAnalytics.getValue();
        Bundle bundle = new Bundle();
        j1_2 measurement = analytics.a;
        measurement.f(new t1_2(measurement, null, eventName, bundle, false));
        // The log line is written after the event is handed to the measurement object.
        AppLogger.log("FirebaseAnalytics.eventLog ".concat(eventName));
    }
}
