package com.torbevik.generated;

/**
 * Declaration order fixes ordinal(), so reordering changes those values.
 */
public enum TemperatureUnit {
    CELSIUS,
    FAHRENHEIT
}
