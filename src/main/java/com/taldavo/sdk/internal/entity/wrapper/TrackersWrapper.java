/*
 * Gson reads the "trackers" array of a response body into a TrackerImpl list, which getEntity
 * returns.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.consumer.tracker.TrackerImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrackersWrapper extends LinkedEntityWrapper<List<TrackerImpl>> {
    @Expose
    @SerializedName("trackers")
    private List<TrackerImpl> trackers;

    @Override
    public List<TrackerImpl> getEntity() {
        // Null when the key is absent.
        return trackers;
    }
}
