/*
 * Gson fills the field from the "initialization" key of a JSON response; getEntity returns that
 * object unchanged, or null if the key is absent.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.InitializationImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InitializationWrapper extends LinkedEntityWrapper<InitializationImpl> {

    @Expose
    @SerializedName("initialization")
    private InitializationImpl initialization;

    @Override
    public InitializationImpl getEntity() {
        return initialization;
    }
}
