/*
 * Holds the United States country name and code as constants that match the two country fields of
 * LocationEntry.
 */
package com.torbevik.generated;

public final class LocationEntryConsts {
    public static final String COUNTRY_NAME_USA = "United States";
    public static final String COUNTRY_CODE_USA = "US";

    @Override
    public String toString() {
        return "LocationEntryConsts{" +
                "}";
    }
}
