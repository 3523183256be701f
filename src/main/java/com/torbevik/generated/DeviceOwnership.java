/*
 * Three string constants for device ownership: unknown, no device, or has device. There is no
 * instance state to print.
 */
package com.torbevik.generated;

public final class DeviceOwnership {
    public static final String DEVICE_OWNERSHIP_UNKNOWN = "UNKNOWN";

    public static final String DEVICE_OWNERSHIP_NO_DEVICE = "NO_DEVICE";

    public static final String DEVICE_OWNERSHIP_HAS_DEVICE = "HAS_DEVICE";

    @Override
    public String toString() {
        return "DeviceOwnership{" +
                "}";
    }
}
