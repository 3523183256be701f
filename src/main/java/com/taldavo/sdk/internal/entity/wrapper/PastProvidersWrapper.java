/*
 * Reads the "providers" key as a list, unlike AvailableProvidersWrapper, which reads it as one
 * object; getEntity returns the list, or null.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.provider.ProviderImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PastProvidersWrapper extends LinkedEntityWrapper<List<ProviderImpl>> {

    @Expose
    @SerializedName("providers")
    private List<ProviderImpl> providers;

    @Override
    public List<ProviderImpl> getEntity() {
        return providers;
    }
}
