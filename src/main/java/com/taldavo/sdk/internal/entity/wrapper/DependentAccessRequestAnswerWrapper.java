/*
 * Gson reads the "dependentAccessRequest" key into the single field, and getEntity returns that
 * object, or null when absent.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.consumer.DependentAccessRequestAnswerImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DependentAccessRequestAnswerWrapper extends LinkedEntityWrapper<DependentAccessRequestAnswerImpl> {

    /**
     * Only Gson writes this field, through reflection, so no assignment appears in code; the
     * suppression keeps it from being flagged as unused.
     */
    @SuppressWarnings("unused")
    @Expose
    @SerializedName("dependentAccessRequest")
    private DependentAccessRequestAnswerImpl dependentAccessRequest;

    @Override
    public DependentAccessRequestAnswerImpl getEntity() {
        return dependentAccessRequest;
    }
}
