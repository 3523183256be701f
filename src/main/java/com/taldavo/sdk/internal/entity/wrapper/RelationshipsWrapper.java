/*
 * Gson maps the "relationships" array of a response body onto this wrapper's list, which getEntity
 * returns as is.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.insurance.RelationshipImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RelationshipsWrapper extends LinkedEntityWrapper<List<RelationshipImpl>> {
    @Expose
    @SerializedName("relationships")
    private List<RelationshipImpl> relationships;

    @Override
    public List<RelationshipImpl> getEntity() {
        // Returns the list itself, not a copy, so edits reach the wrapper.
        return relationships;
    }
}
