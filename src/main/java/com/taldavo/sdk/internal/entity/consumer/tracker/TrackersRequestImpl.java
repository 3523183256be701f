package com.taldavo.sdk.internal.entity.consumer.tracker;

import com.taldavo.sdk.entity.consumer.tracker.TrackerEntry;
import com.taldavo.sdk.entity.consumer.tracker.TrackersRequest;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Entity that represents a {@link com.taldavo.sdk.entity.consumer.tracker.TrackersRequest} object that the API can use.
 *
 */
public class TrackersRequestImpl extends AbsParcelableEntity implements TrackersRequest {

    /**
     * Parcelable CREATOR for the {@link TrackersRequestImpl} object.
     */
    public static final AbsParcelableEntity.Creator<TrackersRequestImpl> CREATOR = new AbsParcelableEntity.Creator<>(TrackersRequestImpl.class);

    /**
     * The date-time is kept as the caller's string and is not parsed or validated here. Its format
     * must match what the server expects.
     */
    @Expose
    @SerializedName("measurementDateTime")
    private String measurementDateTime;

    /**
     * The time zone name is passed through unchanged alongside the date-time.
     */
    @Expose
    @SerializedName("canonicalTimeZone")
    private String canonicalTimeZone;

    @Expose
    @SerializedName("entries")
    private List<TrackerEntryImpl> entries;

    /**
     * Instantiates a new {@link TrackersRequestImpl} instance.
     *
     * @param measurementDateTime the date and time the item measurements were taken
     * @param canonicalTimeZone the canonical name of the time zone the item measurements were taken in
     * @param entries The list of tracker items being updated
     */
    public TrackersRequestImpl(String measurementDateTime, String canonicalTimeZone, List<TrackerEntry> entries) {
        this.measurementDateTime = measurementDateTime;
        this.canonicalTimeZone = canonicalTimeZone;
        // An unchecked cast: each entry must be a TrackerEntryImpl instance, or later
        // serialization breaks. The list is shared with the caller.
        this.entries = (List<TrackerEntryImpl>)(List<?>)entries;
    }
}
