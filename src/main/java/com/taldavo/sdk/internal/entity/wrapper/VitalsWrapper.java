/*
 * Unwraps the "vitals" object of a response body into a VitalsImpl for getEntity.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.visit.VitalsImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VitalsWrapper extends LinkedEntityWrapper<VitalsImpl> {
    @Expose
    @SerializedName("vitals")
    private VitalsImpl vitals;

    @Override
    public VitalsImpl getEntity() {
        // Null when the key is absent.
        return vitals;
    }
}
