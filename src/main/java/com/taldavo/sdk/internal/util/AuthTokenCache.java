/*
 * Keeps one process-wide map from lowercase host name to auth token. storeAuthToken takes a bare
 * host name, while getAuthToken and clear(url) take a full URL and use only its host, so tokens
 * are shared by every path on a host.
 */
package com.taldavo.sdk.internal.util;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public final class AuthTokenCache {

    private static AuthTokenCache instance = null;
    private static String LOG_TAG = "com.taldavo.sdk.internal.util.f";

    /**
     * Creates the single instance on the first call and returns it on every later call.
     */
    public static AuthTokenCache getInstance() {
        if (instance == null) {
            instance = new AuthTokenCache();
        }
        return instance;
    }

    private final Map<String, String> tokens = new HashMap<String, String>();

    private AuthTokenCache() {
        // singleton
    }

    /**
     * A URL without a host makes getHost return null, and toLowerCase then throws
     * NullPointerException.
     */
    private String hostOf(String url) {
        return Uri.parse(url).getHost().toLowerCase();
    }

    public String getAuthToken(String url) {
        String host = hostOf(url);
        return tokens.get(host);
    }

    public void clear() {
        tokens.clear();
    }

    /**
     * The host is lowercased so that "API.H" stored here is found by a lookup on a URL whose host
     * is "api.h". The token itself is not logged.
     */
    public void storeAuthToken(String host, String authToken) {
        tokens.put(host.toLowerCase(), authToken);
        AppLogger.verbose(LOG_TAG, "updating host: " + host + " with auth token");
    }

    /**
     * Logs a warning when no token was stored for the host; otherwise the entry is removed.
     */
    public void clear(String url) {
        String host = hostOf(url);
        String old = tokens.remove(host);
        if (old == null) {
            AppLogger.warn(LOG_TAG, "could not clear() authentication for: " + url);
        } else {
            AppLogger.verbose(LOG_TAG, "authentication cleared for: " + url);
        }
    }
}
