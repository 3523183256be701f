/*
 * Gson fills the concrete field from "healthSummary", and getEntity returns it typed as
 * HealthSummary, the type argument given to the superclass.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.entity.consumer.HealthSummary;
import com.taldavo.sdk.internal.entity.consumer.HealthSummaryImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HealthSummaryWrapper extends LinkedEntityWrapper<HealthSummary> {

    @Expose
    @SerializedName("healthSummary")
    private HealthSummaryImpl healthSummary;

    @Override
    public HealthSummary getEntity() {
        return healthSummary;
    }
}
