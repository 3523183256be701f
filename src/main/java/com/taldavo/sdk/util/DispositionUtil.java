package com.taldavo.sdk.util;

/**
 * Reads a visit's disposition.
 */
public class DispositionUtil {

    public static boolean isInProgress(final String disposition) {
        return "InProgress".equals(disposition);
    }

    /**
     * The provider and consumer have connected: the visit is running or was completed.
     */
    public static boolean isAfterConnected(final String disposition) {
        return isInProgress(disposition) || "Completed".equals(disposition);
    }
}
