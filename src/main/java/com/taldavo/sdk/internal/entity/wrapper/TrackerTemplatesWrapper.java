/*
 * Gson fills the tracker-template list from the "trackerTemplates" array of a response body, and
 * getEntity returns that same list.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.consumer.tracker.TrackerTemplateImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrackerTemplatesWrapper extends LinkedEntityWrapper<List<TrackerTemplateImpl>> {
    @Expose
    @SerializedName("trackerTemplates")
    private List<TrackerTemplateImpl> trackerTemplates;

    @Override
    public List<TrackerTemplateImpl> getEntity() {
        // Null rather than empty when the key is missing.
        return trackerTemplates;
    }
}
