/*
 * Holds one service address, a URI-style string for the device connection service.
 */
package com.torbevik.generated;

public final class ServiceMap {
    public static final String DEVICE_CONNECTION = "tyto://device_connection";

    @Override
    public String toString() {
        return "ServiceMap{}";
    }
}
