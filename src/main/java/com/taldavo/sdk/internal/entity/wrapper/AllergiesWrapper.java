/*
 * Carries the list of health items Gson reads from the "allergies" key of a response; getEntity
 * returns that list as parsed, or null if the key is missing.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.health.ConsumerHealthItemImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllergiesWrapper extends LinkedEntityWrapper<List<ConsumerHealthItemImpl>> {
    @Expose
    @SerializedName("allergies")
    private List<ConsumerHealthItemImpl> allergies;

    @Override
    public List<ConsumerHealthItemImpl> getEntity() {
        return allergies;
    }
}
