/*
 * Reads the "providers" key as a single object, not a list, and returns it from getEntity;
 * PastProvidersWrapper reads the same key as a list.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.provider.AvailableProvidersImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailableProvidersWrapper extends LinkedEntityWrapper<AvailableProvidersImpl> {

    @Expose
    @SerializedName("providers")
    private AvailableProvidersImpl providers;

    @Override
    public AvailableProvidersImpl getEntity() {
        return providers;
    }
}
