/*
 * Immutable record of one temperature reading: the value and its unit, an error string, a progress
 * figure and a calibration flag. Each field is final and set once in the constructor. The getters
 * return the fields unchanged, and toString prints every field.
 */
package com.torbevik.generated;

public final class TemperatureExamData {

    final float temperatureValue;

    /**
     * The value is never converted, so its meaning depends on this unit; for example, 98.6 with
     * FAHRENHEIT and 37.0 with CELSIUS describe about the same reading.
     */
    final TemperatureUnit unit;

    /**
     * Stored as given and never checked, so it may be null; toString then prints the text null.
     */
    final String error;

    final float progress;

    final boolean isCalibrating;

    public TemperatureExamData(float temperatureValue,
            TemperatureUnit unit,
            String error,
            float progress,
            boolean isCalibrating
    ) {
        this.temperatureValue = temperatureValue;
        this.unit = unit;
        this.error = error;
        this.progress = progress;
        this.isCalibrating = isCalibrating;
    }

    public float getTemperatureValue() {
        return temperatureValue;
    }

    public TemperatureUnit getUnit() {
        return unit;
    }

    public String getError() {
        return error;
    }

    public float getProgress() {
        return progress;
    }

    public boolean getIsCalibrating() {
        return isCalibrating;
    }

    @Override
    public String toString() {
        return "TemperatureExamData{" +
                "temperatureValue=" + temperatureValue +
                ",unit=" + unit +
                ",error=" + error +
                ",progress=" + progress +
                ",isCalibrating=" + isCalibrating +
                "}";
    }
}
