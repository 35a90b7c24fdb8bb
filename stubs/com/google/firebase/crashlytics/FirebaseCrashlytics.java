package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Stand-in for Firebase Crashlytics (stubs/, not the SDK). The served SDK cannot start without a
 * Firebase project (FirebaseApp options and a Crashlytics build id) that this build cannot have.
 * This keeps the members the app calls and writes what they report to the device log.
 */
public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private String userId;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Keeps the user id (at most 1024 characters), as the SDK does for its next reports. */
    public void setUserId(String identifier) {
        String id = identifier == null ? null : identifier.trim();
        if (id != null && id.length() > 1024) {
            id = id.substring(0, 1024);
        }
        if (id == null ? userId == null : id.equals(userId)) {
            return;
        }
        userId = id;
        Log.i(TAG, "user id: " + id);
    }

    /** A key/value that the next reports carry. */
    public void setCustomKey(String key, String value) {
        Log.i(TAG, "key " + key + " = " + value);
    }

    /** A non-fatal exception; the SDK sends it with the next report. */
    public void recordException(Throwable throwable) {
        Log.w(TAG, "non-fatal", throwable);
    }

    /** A line for the log that the next report carries. */
    public void log(String message) {
        Log.i(TAG, message);
    }
}
