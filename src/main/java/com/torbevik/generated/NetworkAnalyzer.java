/*
 * Network-state contract with no implementation here: Wi-Fi and hotspot flags plus the SSID of
 * each.
 */
package com.torbevik.generated;

public abstract class NetworkAnalyzer {

    public abstract boolean isWifiConnected();

    public abstract boolean isHotspotActive();

    public abstract String getWifiSSID();

    public abstract String getHotspotSSID();
}
