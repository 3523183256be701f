/*
 * Holds two location permission key strings as constants. Instances carry no state, so toString
 * prints empty braces.
 */
package com.torbevik.generated;

public final class PlatformConsts {
    public static final String PERMISSION_COARSE_LOCATION = "permission_coarse_location";
    public static final String PERMISSION_FINE_LOCATION = "permission_fine_location";

    @Override
    public String toString() {
        return "PlatformConsts{" + "}";
    }
}
