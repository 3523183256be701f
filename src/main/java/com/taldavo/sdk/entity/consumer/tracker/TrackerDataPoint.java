package com.taldavo.sdk.entity.consumer.tracker;

import java.util.Date;

/**
 * Public view of a tracker data point.
 */
public interface TrackerDataPoint extends AbsTrackerComponent {
    /**
     * Each data point carries its own date besides the enclosing tracker's date.
     */
    Date getMeasurementDate();
    double getValue();
}
