/*
 * Gson fills this wrapper from a response body, and getEntity returns the provider-info list under
 * the "providers" key.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.provider.ProviderInfoImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProviderInfosWrapper extends LinkedEntityWrapper<List<ProviderInfoImpl>> {
    @Expose
    @SerializedName("providers")
    private List<ProviderInfoImpl> providerInfos;

    @Override
    public List<ProviderInfoImpl> getEntity() {
        // Null when the body has no such key.
        return providerInfos;
    }
}
