/*
 * Reads the "visitConfigurations" object of a response body into a VisitContextImpl, though the
 * JSON key and the field name differ.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.visit.VisitContextImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class VisitContextWrapper extends LinkedEntityWrapper<VisitContextImpl> {
    @Expose
    @SerializedName("visitConfigurations")
    private VisitContextImpl visitContext;

    @Override
    public VisitContextImpl getEntity() {
        // Null when the key is absent.
        return visitContext;
    }
}
