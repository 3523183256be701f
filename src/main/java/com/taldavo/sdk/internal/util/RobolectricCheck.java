package com.taldavo.sdk.internal.util;

import android.os.Build;

/**
 * Utility class to check if the app is running unit tests via Robolectric.
 */
public class RobolectricCheck {

    /**
     * Compares against the build fingerprint reported by Robolectric; on a device this is always
     * false.
     */
    public static boolean isRobolectric() {
        return "robolectric".equals(Build.FINGERPRINT);
    }

}
