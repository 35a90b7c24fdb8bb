/*
 * Sends Firebase Analytics events for clicks, screen views and named events, and writes each one
 * to the debug log. All methods share one FirebaseAnalytics held in the lazy analytics field, so
 * whichever method runs first builds it through ServiceProvider.FIREBASE and every later call
 * reuses it.
 */
package app.services;

import android.os.Bundle;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.util.AppLogger;

public final class AnalyticsLogger {
    public static final Lazy analytics;

    static {
        // Nothing is built until the first getValue, which is when ServiceProvider reads the
        // application context.
        analytics = LazyKt.lazy(ServiceProvider.FIREBASE);

    }

    /**
     * A click is not sent under its own event name: the name "share", for example, goes out as
     * event app_event with click_feature=share.
     */
    public static void logClickFeature(String name){

        AppLogger.logDebug("FirebaseAnalytics.clickFeature: " + name);
        FirebaseAnalytics firebase = (FirebaseAnalytics)analytics.getValue();
    	Bundle bundle = new Bundle();
    	bundle.putString("click_feature", name);
        firebase.logEvent("app_event", bundle);
        AppLogger.logDebug("FirebaseAnalytics.clickFeature app_event, click_feature, " + name);
    }
    /**
     * Sends one event with no parameters.
     */
    public static void logEvent(String event){
        FirebaseAnalytics firebase = (FirebaseAnalytics)analytics.getValue();
        firebase.logEvent(event, new Bundle());
        AppLogger.logDebug("FirebaseAnalytics.eventLog " + event);
    }

    /**
     * Sends one event with a single string parameter. The debug line is written only after the
     * event has been handed to firebase.
     */
    public static void logEvent(String event, String paramKey, String paramValue){
        Intrinsics.checkNotNullParameter(paramValue, "paramValue");
        FirebaseAnalytics firebase = (FirebaseAnalytics)analytics.getValue();

        Bundle bundle = new Bundle();
        bundle.putString(paramKey, paramValue);

        firebase.logEvent(event, bundle);

        AppLogger.logDebug("FirebaseAnalytics.eventLog " + event + ", "
                + paramKey + ", " + paramValue);
    }

    public static void logScreenView(String name){

        // Unlike the other methods, this one writes the debug line before sending; the same name
        // fills both screen_name and screen_class.
        AppLogger.logDebug("FirebaseMgr.screenView " + name + ", " + name);
        FirebaseAnalytics firebase = (FirebaseAnalytics)analytics.getValue();
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", name);
        bundle.putString("screen_class", name);

        firebase.logEvent("screen_view", bundle);
    }
}
