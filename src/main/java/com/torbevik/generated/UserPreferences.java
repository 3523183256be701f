/*
 * Holds a user's chosen units for temperature, weight and blood glucose as three independent
 * fields. Either construct it empty and set each unit, or pass all three to the full constructor;
 * code in this package can also write the package-private fields directly. Nothing checks or
 * relates the three values.
 */
package com.torbevik.generated;

public final class UserPreferences {
    /*package*/ TemperatureUnit temperatureUnit;
    /*package*/ WeightUnit weightUnit;
    /*package*/ ConcentrationUnit bloodGlucoseUnit;

    /**
     * Leaves all three units null until they are set.
     */
    public UserPreferences() {
    }

    public UserPreferences(
            TemperatureUnit temperatureUnit,
            WeightUnit weightUnit,
            ConcentrationUnit bloodGlucoseUnit) {
        this.temperatureUnit = temperatureUnit;
        this.weightUnit = weightUnit;
        this.bloodGlucoseUnit = bloodGlucoseUnit;
    }

    public TemperatureUnit getTemperatureUnit() {
        return temperatureUnit;
    }

    public WeightUnit getWeightUnit() {
        return weightUnit;
    }

    public ConcentrationUnit getBloodGlucoseUnit() {
        return bloodGlucoseUnit;
    }

    public void setTemperatureUnit(TemperatureUnit temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public void setWeightUnit(WeightUnit weightUnit) {
        this.weightUnit = weightUnit;
    }

    public void setBloodGlucoseUnit(ConcentrationUnit bloodGlucoseUnit) {
        this.bloodGlucoseUnit = bloodGlucoseUnit;
    }

    /**
     * For an empty instance this yields
     * UserPreferences{temperatureUnit=null,weightUnit=null,bloodGlucoseUnit=null}.
     */
    @Override
    public String toString() {
        return "UserPreferences{" +
                "temperatureUnit=" + temperatureUnit +
                "," + "weightUnit=" + weightUnit +
                "," + "bloodGlucoseUnit=" + bloodGlucoseUnit +
                "}";
    }
}
