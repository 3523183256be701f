/*
 * Holds an app's name and its Android and iOS link strings as a mutable value with plain getters
 * and setters. The empty constructor leaves all three fields null until they are set.
 */
package com.torbevik.generated;

public final class AppEntry {
    /**
     * The fields have package access, so code in the same package can read and write them without
     * the setters.
     */
    String appName;
    String androidAppUrl;
    String iosAppUrl;

    public AppEntry() {
    }

    public AppEntry(
            String appName, String androidAppUrl, String iosAppUrl)
    {
        this.appName = appName;
        this.androidAppUrl = androidAppUrl;
        this.iosAppUrl = iosAppUrl;
    }

    public String getAppName() {
        return appName;
    }
    public String getAndroidAppUrl() {
        return androidAppUrl;
    }
    public String getIosAppUrl() {
        return iosAppUrl;
    }
    public void setAppName(String appName) {
        this.appName = appName;
    }
    public void setAndroidAppUrl(String androidAppUrl) {
        this.androidAppUrl = androidAppUrl;
    }
    public void setIosAppUrl(String iosAppUrl) {
        this.iosAppUrl = iosAppUrl;
    }
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AppEntry{");
        // A null field prints as the text null, because StringBuilder.append renders a null String
        // that way.
        builder.append("appName=").append(appName);
        builder.append(",androidAppUrl=").append(androidAppUrl);
        builder.append(",iosAppUrl=").append(iosAppUrl);
        builder.append("}");
        return builder.toString();
    }
}
