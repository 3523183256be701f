/*
 * Immutable record of the running platform and app: OS name and version, app version, name and
 * flavor, device id and name, and a default server domain, all as strings. Every field is final
 * and set once in the constructor. The getters and same-package field access only read them, and
 * toString renders all of them.
 */
package com.torbevik.generated;

public final class PlatformInfo {
    /*package*/ final String osName;
    /*package*/ final String osVersion;
    /*package*/ final String appVersion;
    /*package*/ final String appName;
    /*package*/ final String deviceID;
    /*package*/ final String deviceName;
    /*package*/ final String appFlavor;
    /*package*/ final String defaultServerDomain;

    /**
     * Takes eight strings in a fixed order with no validation. Because all are String, swapping
     * two arguments compiles silently, so keep the declared order.
     */
    public PlatformInfo(
            String osName,
            String osVersion,
            String appVersion,
            String appName,
            String deviceID,
            String deviceName,
            String appFlavor,
            String defaultServerDomain) {
        this.osName = osName;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
        this.appName = appName;
        this.deviceID = deviceID;
        this.deviceName = deviceName;
        this.appFlavor = appFlavor;
        this.defaultServerDomain = defaultServerDomain;
    }

    public String getOsName() {
        return osName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppName() {
        return appName;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getAppFlavor() {
        return appFlavor;
    }

    public String getDefaultServerDomain() {
        return defaultServerDomain;
    }

    @Override
    public String toString() {
        // Prints every field, deviceID included. A null field shows as the text null.
        return "PlatformInfo{"
                + "osName=" + osName
                + "," + "osVersion=" + osVersion
                + "," + "appVersion=" + appVersion
                + "," + "appName=" + appName
                + "," + "deviceID=" + deviceID
                + "," + "deviceName=" + deviceName
                + "," + "appFlavor=" + appFlavor
                + "," + "defaultServerDomain=" + defaultServerDomain
                + "}";
    }
}
