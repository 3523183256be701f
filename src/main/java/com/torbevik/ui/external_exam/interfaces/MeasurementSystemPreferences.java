package com.torbevik.ui.external_exam.interfaces;

import com.torbevik.generated.ConcentrationUnit;
import com.torbevik.generated.TemperatureUnit;
import com.torbevik.generated.WeightUnit;

/**
 * The user's units, which the external exam configs show their values in.
 */
public interface MeasurementSystemPreferences {
    TemperatureUnit getTemperatureUnit();

    WeightUnit getWeightUnit();

    /**
     * Blood glucose takes a concentration unit, not a weight unit, since it is measured per
     * volume.
     */
    ConcentrationUnit getBloodGlucoseUnit();
}
