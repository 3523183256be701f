/*
 * Gson reads the "availability" array of strings into the field, and getEntity returns that list,
 * or null if the key is missing.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AvailabilityWrapper extends LinkedEntityWrapper<List<String>> {

    @Expose
    @SerializedName("availability")
    private List<String> availability;

    @Override
    public List<String> getEntity() {
        return availability;
    }
}
