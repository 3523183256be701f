/*
 * Enumerates three unit preference kinds, matching UserPreferences' three fields.
 */
package com.torbevik.generated;

public enum UserPreferenceType {
    TEMPERATURE_UNIT,
    WEIGHT_UNIT,
    BLOOD_GLUCOSE_UNIT;
}
