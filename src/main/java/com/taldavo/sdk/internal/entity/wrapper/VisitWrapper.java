/*
 * Unwraps the "visit" object of a response body into a VisitImpl for getEntity.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitWrapper extends LinkedEntityWrapper<VisitImpl> {

    @Expose
    @SerializedName("visit")
    private VisitImpl visit;

    @Override
    public VisitImpl getEntity() {
        // Null when the key is absent.
        return visit;
    }
}
