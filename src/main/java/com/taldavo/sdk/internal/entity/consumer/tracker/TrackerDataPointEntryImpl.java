package com.taldavo.sdk.internal.entity.consumer.tracker;

import com.taldavo.sdk.entity.consumer.tracker.TrackerDataPointEntry;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Entity that represents a Tracker Data Point Entry (which is used for creating the {@link TrackersRequestImpl}).
 *
 */
public class TrackerDataPointEntryImpl extends AbsParcelableEntity implements TrackerDataPointEntry {

    /**
     * Parcelable CREATOR for the {@link TrackerDataPointEntryImpl} entity.
     */
    public static final AbsParcelableEntity.Creator<TrackerDataPointEntryImpl> CREATOR
            = new AbsParcelableEntity.Creator<>(TrackerDataPointEntryImpl.class);

    /**
     * Only the uuid and value are sent; this entry carries no date, which travels on the enclosing
     * request.
     */
    @Expose
    @SerializedName("uuid")
    private String uuid;

    /**
     * Submitted value of the Tracker component.
     */
    @Expose
    @SerializedName("value")
    private double value;

    /**
     * Instantiates a new {@link TrackerDataPointEntryImpl} instance.
     *
     * @param uuid UUID of the data point.
     * @param value Value of the data point.
     */
    public TrackerDataPointEntryImpl(String uuid, double value) {
        this.uuid = uuid;
        // The value is stored as given, with no check against the component template's minimum or
        // maximum.
        this.value = value;
    }
}
