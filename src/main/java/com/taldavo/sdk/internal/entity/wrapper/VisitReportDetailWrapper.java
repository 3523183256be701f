/*
 * Unwraps the "visitReportData" object of a response body into a VisitReportDetailImpl for
 * getEntity.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.visit.VisitReportDetailImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitReportDetailWrapper extends LinkedEntityWrapper<VisitReportDetailImpl> {
    @Expose
    @SerializedName("visitReportData")
    private VisitReportDetailImpl visitReportData;

    @Override
    public VisitReportDetailImpl getEntity() {
        // Null when the body has no "visitReportData" key.
        return visitReportData;
    }
}
