/*
 * Unwraps one provider object from the "provider" key of a response body.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.entity.provider.Provider;
import com.taldavo.sdk.internal.entity.provider.ProviderImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProviderWrapper extends LinkedEntityWrapper<Provider> {

    @Expose
    @SerializedName("provider")
    private ProviderImpl provider;

    @Override
    public Provider getEntity() {
        // Declared as Provider, so callers need no ProviderImpl reference.
        return provider;
    }
}
