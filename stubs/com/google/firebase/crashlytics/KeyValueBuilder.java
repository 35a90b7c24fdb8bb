package com.google.firebase.crashlytics;

/**
 * Stand-in for Firebase Crashlytics (stubs/, not the SDK): sets custom keys on the crash reporter.
 */
public final class KeyValueBuilder {
    private final FirebaseCrashlytics crashlytics;

    public KeyValueBuilder(FirebaseCrashlytics crashlytics) {
        this.crashlytics = crashlytics;
    }

    public void key(String key, String value) {
        crashlytics.setCustomKey(key, value);
    }
}
