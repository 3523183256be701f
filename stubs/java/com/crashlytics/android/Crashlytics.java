// Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics, not served by any registry).
// No crash-report service here: it keeps the user id and custom keys and writes each reported
// exception, with them, to the Android log once started.
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Crashlytics {
    private static final String TAG = "Crashlytics";
    private static final Map<String, String> keys = new LinkedHashMap<>();
    private static String userIdentifier;
    private static boolean started;

    private Crashlytics() {
    }

    public static synchronized void start(Context context) {
        started = true;
    }

    public static synchronized void logException(Throwable throwable) {
        if (started && throwable != null) {
            Log.e(TAG, "user=" + userIdentifier + " keys=" + keys, throwable);
        }
    }

    public static synchronized void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

    public static synchronized void setString(String key, String value) {
        keys.put(key, value);
    }
}
