/*
 * Parses the "healthPlans" array of a JSON response into a list and returns it from getEntity, or
 * null if the response has no such key.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.insurance.HealthPlanImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HealthPlansWrapper extends LinkedEntityWrapper<List<HealthPlanImpl>> {
    @Expose
    @SerializedName("healthPlans")
    private List<HealthPlanImpl> healthPlans;

    @Override
    public List<HealthPlanImpl> getEntity() {
        return healthPlans;
    }
}
