/*
 * Gson reads the "providerTypes" array into this wrapper, and getEntity returns it while the base
 * class keeps the body's links.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.provider.ProviderTypeImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProviderTypesWrapper extends LinkedEntityWrapper<List<ProviderTypeImpl>> {
    @Expose
    @SerializedName("providerTypes")
    private List<ProviderTypeImpl> providerTypes;

    @Override
    public List<ProviderTypeImpl> getEntity() {
        // Gson leaves this null if the key is missing.
        return providerTypes;
    }
}
