/*
 * Wraps the single eligibility request id that a subscription carries, read from the
 * eligibilityRequestId key. It has no setter.
 */
package com.taldavo.sdk.internal.entity.insurance;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EligibilityResponse extends AbsSDKEntity {

    public static final AbsParcelableEntity.Creator<EligibilityResponse> CREATOR = new AbsParcelableEntity.Creator<>(
            EligibilityResponse.class);

    @SerializedName("eligibilityRequestId")
    @Expose
    private String eligibilityRequestId;

    public String getEligibilityRequestId() {
        return eligibilityRequestId;
    }

}
