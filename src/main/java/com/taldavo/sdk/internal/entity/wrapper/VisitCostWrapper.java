/*
 * Unwraps the "cost" object of a response body and returns it typed as VisitCost.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.entity.visit.VisitCost;
import com.taldavo.sdk.internal.entity.visit.VisitCostImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitCostWrapper extends LinkedEntityWrapper<VisitCost> {
    @Expose
    @SerializedName("cost")
    private VisitCostImpl cost;

    @Override
    public VisitCost getEntity() {
        // Null when the key is absent.
        return cost;
    }
}
