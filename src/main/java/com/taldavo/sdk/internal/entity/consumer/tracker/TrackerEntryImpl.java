package com.taldavo.sdk.internal.entity.consumer.tracker;

import com.taldavo.sdk.entity.consumer.tracker.TrackerDataPointEntry;
import com.taldavo.sdk.entity.consumer.tracker.TrackerEntry;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Entity that represents a Tracker Entry (which is used for creating the {@link TrackersRequestImpl}).
 *
 */
public class TrackerEntryImpl extends AbsParcelableEntity implements TrackerEntry {

    /**
     * Parcelable CREATOR for the {@link TrackerEntryImpl} entity.
     */
    public static final AbsParcelableEntity.Creator<TrackerEntryImpl> CREATOR = new AbsParcelableEntity.Creator<>(TrackerEntryImpl.class);

    @Expose
    @SerializedName("uuid")
    private String uuid;

    @Expose
    @SerializedName("data")
    private List<TrackerDataPointEntryImpl> data;

    /**
     * Instantiates a new {@link TrackerEntryImpl} instance.
     *
     * @param uuid UUID of the tracker component.
     * @param data List of data points for the tracker component.
     */
    public TrackerEntryImpl(String uuid, List<TrackerDataPointEntry> data) {
        this.uuid = uuid;
        // An unchecked cast that does not copy the list. Every element must really be a
        // TrackerDataPointEntryImpl, or serialization will fail or misbehave later. The caller's
        // list is shared, not copied.
        this.data = (List<TrackerDataPointEntryImpl>)(List<?>)data;
    }
}
