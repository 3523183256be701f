/*
 * Unwraps the "wrapUp" object of a response body into a VisitSummaryImpl and returns it typed as
 * VisitSummary.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.entity.visit.VisitSummary;
import com.taldavo.sdk.internal.entity.visit.VisitSummaryImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitSummaryWrapper extends LinkedEntityWrapper<VisitSummary> {

    @Expose
    @SerializedName("wrapUp")
    private VisitSummaryImpl visitSummary;

    @Override
    public VisitSummary getEntity() {
        // Null when the body has no "wrapUp" key.
        return visitSummary;
    }
}
