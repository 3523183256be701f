/*
 * Holds the tracker fields shared by templates, components and data points as read from JSON: an
 * id, a uuid and a title. getId prefers the id mapped from the idJson key and falls back to the
 * inherited id when that key was absent and left the field null.
 */
package com.taldavo.sdk.internal.entity.consumer.tracker;

import com.taldavo.sdk.entity.consumer.tracker.AbsTracker;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.Id;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Entity that represents a Tracker entity.
 *
 */
public abstract class AbsTrackerImpl extends AbsIdEntity implements AbsTracker {

    /**
     * Id of the tracker; falls back to the inherited id when absent.
     */
    @Expose
    @SerializedName("idJson")
    private Id id;

    @Expose
    @SerializedName("uuid")
    private String uuid;

    @Expose
    @SerializedName("title")
    private String title;

    @Override
    public Id getId() {
        return id == null ? super.getId() : id;
    }

    @Override
    public String getName() {
        // Name and title come from the same title field, so the two getters always return the same
        // value.
        return title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getUUID() {
        return uuid;
    }
}
