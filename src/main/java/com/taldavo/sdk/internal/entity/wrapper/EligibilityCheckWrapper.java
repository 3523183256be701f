/*
 * Gson reads the "eligibilityCheck" key straight into a concrete class, and getEntity returns that
 * object as parsed, or null when absent.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.insurance.EligibilityCheck;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EligibilityCheckWrapper extends LinkedEntityWrapper<EligibilityCheck> {
    @Expose
    @SerializedName("eligibilityCheck")
    private EligibilityCheck eligibilityCheck;

    @Override
    public EligibilityCheck getEntity() {
        return eligibilityCheck;
    }
}
