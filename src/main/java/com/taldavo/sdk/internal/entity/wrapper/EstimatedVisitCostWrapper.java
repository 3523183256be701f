/*
 * Reads the "estimatedCost" key into the concrete implementation class, which Gson can build, and
 * getEntity hands it out typed as EstimatedVisitCost.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.entity.provider.EstimatedVisitCost;
import com.taldavo.sdk.internal.entity.provider.EstimatedVisitCostImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EstimatedVisitCostWrapper extends LinkedEntityWrapper<EstimatedVisitCost> {
    @Expose
    @SerializedName("estimatedCost")
    private EstimatedVisitCostImpl estimatedCost;

    @Override
    public EstimatedVisitCost getEntity() {
        return estimatedCost;
    }
}
