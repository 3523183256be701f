/*
 * Gson reads the "states" array of a response body into this wrapper, and getEntity returns that
 * list.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.StateImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatesWrapper extends LinkedEntityWrapper<List<StateImpl>> {
    @Expose
    @SerializedName("states")
    private List<StateImpl> states;

    @Override
    public List<StateImpl> getEntity() {
        // Null if the key is missing.
        return states;
    }
}
