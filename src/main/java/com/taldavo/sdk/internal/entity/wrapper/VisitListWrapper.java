/*
 * Gson reads the "list" array of a response body into a VisitImpl list, which getEntity returns.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Used to wrap a list of visits
 */

public class VisitListWrapper extends LinkedEntityWrapper<List<VisitImpl>> {
    @Expose
    @SerializedName("list")
    private List<VisitImpl> visits;

    @Override
    public List<VisitImpl> getEntity() {
        // Null, not empty, when no "list" key is present.
        return visits;
    }
}
