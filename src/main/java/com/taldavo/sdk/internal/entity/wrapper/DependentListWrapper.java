/*
 * Reads the "dependents" array into a list of consumer objects that getEntity returns, or null
 * when absent; the superclass is extended without a type argument.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DependentListWrapper extends LinkedEntityWrapper {
    @Expose
    @SerializedName("dependents")
    private List<ConsumerImpl> dependents;

    @Override
    public List<ConsumerImpl> getEntity() {
        return dependents;
    }
}
