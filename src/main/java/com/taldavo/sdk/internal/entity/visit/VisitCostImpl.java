/*
 * Carries the server's cost and eligibility result for a visit, with each field read from JSON
 * under its Gson name. Most getters return their field as it is, but two public names differ from
 * their keys: isFree reads zeroCostVisit and getExpectedConsumerCopayCost reads
 * expectedMemberCopayCost. The raw eligibility error code is normalised by
 * getEligibilityRequestError into a small set of reasons, and getEligibilityError wraps that
 * reason together with the server's suggestion in an SDKErrorImpl.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.entity.SDKResponseSuggestion;
import com.taldavo.sdk.entity.visit.VisitCost;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.SDKResponseSuggestionImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitCostImpl extends AbsSDKEntity implements VisitCost {

    /**
     * Parcelable creator bound to this class, so parceled instances come back as VisitCostImpl.
     */
    public static final AbsParcelableEntity.Creator<VisitCostImpl> CREATOR = new AbsParcelableEntity.Creator<>(VisitCostImpl.class);
    
    @Expose
    @SerializedName("paymentMessage")
    private String paymentMessage;

    /**
     * Backs isFree().
     */
    @Expose
    @SerializedName("zeroCostVisit")
    private boolean zeroCostVisit;

    @Expose
    @SerializedName("costCalculationStatus")
    private String costCalculationStatus;

    @Expose
    @SerializedName("extensionCost")
    private double extensionCost;

    @Expose
    @SerializedName("canApplyCouponCode")
    private boolean canApplyCouponCode;

    @Expose
    @SerializedName("proposedCouponCode")
    private String proposedCouponCode;

    @Expose
    @SerializedName("couponCode")
    private String couponCode;

    @Expose
    @SerializedName("hasCostChangedWithVisitTransfer")
    private boolean hasCostChangedWithVisitTransfer;

    /**
     * Backs getExpectedConsumerCopayCost(); the JSON key says member while the getter says
     * consumer.
     */
    @Expose
    @SerializedName("expectedMemberCopayCost")
    private double expectedMemberCopayCost;

    @Expose
    @SerializedName("deferredBillingInEffect")
    private boolean deferredBillingInEffect;

    @Expose
    @SerializedName("deferredBillingText")
    private String deferredBillingText;

    @Expose
    @SerializedName("deferredBillingWrapUpText")
    private String deferredBillingWrapUpText;

    @Expose
    @SerializedName("eligibilityRequestStatus")
    private String eligibilityRequestStatus;

    /**
     * Raw error code from the server; callers see it only after it has been mapped by
     * getEligibilityRequestError.
     */
    @Expose
    @SerializedName("eligibilityRequestError")
    private String eligibilityRequestError;

    /**
     * Attached unchanged to the SDKErrorImpl that getEligibilityError builds.
     */
    @Expose
    @SerializedName("eligibilityRequestErrorSuggestion")
    private SDKResponseSuggestionImpl eligibilityRequestErrorSuggestion;

    @Expose
    @SerializedName("eligibilityExceptionReason")
    private String eligibilityExceptionReason;

    public VisitCostImpl() {
        super();
    }

    @Override
    public boolean canApplyCouponCode() {
        return canApplyCouponCode;
    }

    @Override
    public String getCouponCode() {
        return couponCode;
    }

    @Override
    public String getDeferredBillingText() {
        return deferredBillingText;
    }

    @Override
    public String getDeferredBillingWrapUpText() {
        return deferredBillingWrapUpText;
    }

    /**
     * Returns null when there is no raw error; otherwise it builds a new SDKErrorImpl on each
     * call, holding the mapped reason and the suggestion, which may itself be null.
     */
    @Override
    public SDKError getEligibilityError() {
        SDKError eligibilityError = null;
        String errorReason = getEligibilityRequestError();
        if (errorReason != null) {
            SDKErrorImpl sdkError = new SDKErrorImpl();
            sdkError.setSDKErrorReason(errorReason);
            sdkError.setSDKResponseSuggestion(eligibilityRequestErrorSuggestion);
            eligibilityError = sdkError;
        }
        return eligibilityError;
    }

    @Override
    public String getEligibilityExceptionReason() {
        return eligibilityExceptionReason;
    }

    /**
     * Maps the raw code: null stays null, "INACCURATE_PRIMARY_SUBSCRIBER_INFO" or
     * "INACCURATE_DEPENDENT_SUBSCRIBER_INFO" becomes "VALIDATION_BAD_ELIG_INFO", and
     * "CONNECTION_TIMEOUT" passes through unchanged. Any other value, including an empty string,
     * becomes "VALIDATION_ELIG_EXCEPTION".
     */
    @Override
    public String getEligibilityRequestError() {
        String errorReason;
        if (eligibilityRequestError == null) {
            errorReason = null;
        }
        else if ("INACCURATE_PRIMARY_SUBSCRIBER_INFO".equals(eligibilityRequestError) || "INACCURATE_DEPENDENT_SUBSCRIBER_INFO".equals(eligibilityRequestError)) {
            errorReason = "VALIDATION_BAD_ELIG_INFO";
        }
        else {
            if ("CONNECTION_TIMEOUT".equals(eligibilityRequestError)) {
                errorReason = "CONNECTION_TIMEOUT";
            }
            else {
                errorReason = "VALIDATION_ELIG_EXCEPTION";
            }
        }
        return errorReason;
    }

    @Override
    public SDKResponseSuggestion getEligibilityRequestErrorSuggestion() {
        return eligibilityRequestErrorSuggestion;
    }

    @Override
    public String getEligibilityRequestStatus() {
        return eligibilityRequestStatus;
    }

    @Override
    public double getExpectedConsumerCopayCost() {
        return expectedMemberCopayCost;
    }

    @Override
    public double getExtensionCost() {
        return extensionCost;
    }

    @Override
    public String getPaymentMessage() {
        return paymentMessage;
    }

    @Override
    public String getProposedCouponCode() {
        return proposedCouponCode;
    }

    @Override
    public boolean hasCostChangedWithVisitTransfer() {
        return hasCostChangedWithVisitTransfer;
    }

    @Override
    public boolean isDeferredBillingInEffect() {
        return deferredBillingInEffect;
    }

    @Override
    public boolean isFree() {
        return zeroCostVisit;
    }

    public String getCostCalculationStatus() {
        return costCalculationStatus;
    }

}
