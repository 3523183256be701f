/*
 * Abstract callbacks with no native proxy here, for the platform to implement: push token, phone
 * call check, image preloading, logout handling and logged user state.
 */
package com.torbevik.generated;

public abstract class PlatformDelegate {
    public abstract String getPushToken();
    public abstract void handleAmwellLogout();
    public abstract String getAmWellLoggedUserState();
    public abstract boolean isInPhoneCall();
    public abstract void preloadImage(String key, String url, String responseKey);
    public abstract void preloadImageWithSizeOverride(String key, int width, int height, String url, String responseKey);
}
