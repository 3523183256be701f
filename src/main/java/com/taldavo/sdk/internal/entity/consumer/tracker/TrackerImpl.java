package com.taldavo.sdk.internal.entity.consumer.tracker;

import com.taldavo.sdk.entity.consumer.tracker.Tracker;
import com.taldavo.sdk.entity.consumer.tracker.TrackerDataPoint;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * Entity that represents a Tracker entry.
 *
 */
public class TrackerImpl extends AbsSDKEntity implements Tracker {

    /**
     * Parcelable CREATOR for the {@link TrackerImpl} entity.
     */
    public static final AbsParcelableEntity.Creator<TrackerImpl> CREATOR = new AbsParcelableEntity.Creator<>(TrackerImpl.class);

    @Expose
    @SerializedName("source")
    private String source;

    /**
     * Date of the Tracker in milliseconds.
     */
    @Expose
    @SerializedName("date")
    private long dateMillis;

    /**
     * Transient (non-serialized) representation of the <code>dateMillis</code> field, cached to avoid re-computing each time it's needed.
     */
    private transient Date date;

    /**
     * Data points of the Tracker components.
     */
    @Expose
    @SerializedName("data")
    private List<TrackerDataPointImpl> data;

    @Override
    public List<TrackerDataPoint> getData() {
        // This is the same list as the field, viewed through the interface type. It is null when
        // the payload has no "data".
        return (List<TrackerDataPoint>)(List<?>)data;
    }

    @Override
    public Date getDate() {
        // The date is built lazily, on the first call, from dateMillis. If "date" is absent it
        // becomes the epoch, since the millis default to 0.
        if (this.date == null) {
            this.date = new Date(this.dateMillis);
        }
        return this.date;
    }

    @Override
    public String getSource() {
        return source;
    }
}
