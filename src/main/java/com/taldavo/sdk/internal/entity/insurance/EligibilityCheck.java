/*
 * Holds the result of an insurance eligibility check as read from JSON. It records whether the
 * check finished, an error string, and an optional suggestion object tied to that error. It
 * exposes only getters, so its three values come from the JSON keys of the same names.
 */
package com.taldavo.sdk.internal.entity.insurance;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.entity.SDKResponseSuggestionImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EligibilityCheck extends AbsSDKEntity {

    public static final AbsParcelableEntity.Creator<EligibilityCheck> CREATOR = new AbsParcelableEntity.Creator<>(EligibilityCheck.class);

    /**
     * Stays false for a new instance unless the JSON sets it.
     */
    @SerializedName("eligibilityCheckCompleted")
    @Expose
    private boolean eligibilityCheckCompleted;

    @SerializedName("eligibilityError")
    @Expose
    private String eligibilityError;

    @SerializedName("eligibilityErrorSuggestion")
    @Expose
    private SDKResponseSuggestionImpl eligibilityErrorSuggestion;

    public SDKResponseSuggestionImpl getEligibilityErrorSuggestion() {
        return eligibilityErrorSuggestion;
    }

    public boolean isEligibilityCheckCompleted() {
        return eligibilityCheckCompleted;
    }

    public String getEligibilityError() {
        return eligibilityError;
    }
}
