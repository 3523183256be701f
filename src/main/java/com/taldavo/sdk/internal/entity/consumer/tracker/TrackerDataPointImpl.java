package com.taldavo.sdk.internal.entity.consumer.tracker;

import com.taldavo.sdk.entity.consumer.tracker.TrackerDataPoint;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Entity that represents a Tracker Data Point entry.
 *
 */
public class TrackerDataPointImpl extends AbsTrackerComponentImpl implements TrackerDataPoint {

    /**
     * Parcelable CREATOR for the {@link TrackerDataPointImpl} entity.
     */
    public static final AbsParcelableEntity.Creator<TrackerDataPointImpl> CREATOR = new AbsParcelableEntity.Creator<>(TrackerDataPointImpl.class);

    /**
     * Measurement date in milliseconds.
     */
    @SerializedName("measurementDate")
    @Expose
    private long measurementDateMillis;

    /**
     * Transient (non-serialized) representation of the <code>measurementDateMillis</code> field, cached to avoid re-computing each time it's needed.
     */
    private transient Date measurementDate;

    /**
     * Value of the Tracker data point.
     */
    @Expose
    @SerializedName("value")
    private double value;

    @Override
    public Date getMeasurementDate() {
        // The Date is built once and then reused, so later changes to the millis field are not
        // reflected. A missing "measurementDate" gives 0, which becomes the epoch.
        if (this.measurementDate == null) {
            this.measurementDate = new Date(this.measurementDateMillis);
        }
        // The cached Date object itself is returned, so a caller that mutates it changes what
        // every later call sees.
        return this.measurementDate;
    }

    @Override
    public double getValue() {
        return value;
    }
}
