/*
 * Reads the "LegalTextEntity" key; Gson matches names case-sensitively, so the capital L must
 * match the response exactly, or getEntity returns null.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.legal.LegalTextBody;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Legal Entity wrapper
 */
public class LegalTextBodyWrapper extends LinkedEntityWrapper<LegalTextBody> {
    @Expose
    @SerializedName("LegalTextEntity")
    private LegalTextBody legalTextEntity;

    @Override
    public LegalTextBody getEntity() {
        return legalTextEntity;
    }
}
