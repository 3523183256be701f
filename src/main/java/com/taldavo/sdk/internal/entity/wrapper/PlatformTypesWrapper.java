/*
 * Parses the "platformTypes" array of a JSON response into a list that getEntity returns as is, or
 * null when the response has no such key.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.consumer.PlatformTypeImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlatformTypesWrapper extends LinkedEntityWrapper<List<PlatformTypeImpl>> {
    @Expose
    @SerializedName("platformTypes")
    private List<PlatformTypeImpl> platformTypes;

    @Override
    public List<PlatformTypeImpl> getEntity() {
        return platformTypes;
    }
}
