/*
 * Gson maps the "visitReports" array of a response body onto a VisitReportImpl list, which
 * getEntity returns.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.visit.VisitReportImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VisitReportsWrapper extends LinkedEntityWrapper<List<VisitReportImpl>> {
    @Expose
    @SerializedName("visitReports")
    private List<VisitReportImpl> visitReports;

    @Override
    public List<VisitReportImpl> getEntity() {
        // Null if the key is missing.
        return visitReports;
    }
}
