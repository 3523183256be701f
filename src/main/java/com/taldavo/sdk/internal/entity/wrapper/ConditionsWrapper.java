/*
 * Uses the same item type as the allergies wrapper but reads the "conditions" key, so getEntity
 * returns the parsed conditions list, or null if absent.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.health.ConsumerHealthItemImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConditionsWrapper extends LinkedEntityWrapper<List<ConsumerHealthItemImpl>> {
    @Expose
    @SerializedName("conditions")
    private List<ConsumerHealthItemImpl> conditions;

    @Override
    public List<ConsumerHealthItemImpl> getEntity() {
        return conditions;
    }
}
