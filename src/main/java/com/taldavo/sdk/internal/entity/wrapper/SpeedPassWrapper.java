/*
 * Unwraps the "speedPassEligibility" object of a response body into a SpeedPassImpl.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.visit.SpeedPassImpl;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpeedPassWrapper extends LinkedEntityWrapper<VisitImpl> {
    @Expose
    @SerializedName("speedPassEligibility")
    private SpeedPassImpl speedPass;

    /**
     * Covariant override of the VisitImpl-typed base method, which requires SpeedPassImpl to be a
     * VisitImpl subtype.
     */
    @Override
    public SpeedPassImpl getEntity() {
        return speedPass;
    }
}
