package com.taldavo.sdk.entity.visit;

import com.taldavo.sdk.entity.SDKEntity;
import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.entity.SDKResponseSuggestion;

/**
 * Overall cost for a visit
 *
 */
public interface VisitCost extends SDKEntity {
    /**
     * Returns the payment message for this visit.
     *
     * @return Payment message
     */
    String getPaymentMessage();

    /**
     * Primitive double, so it is never null, and a missing extension charge cannot be told apart
     * from one stored as 0.0. It is declared separately from getExpectedConsumerCopayCost(), and
     * nothing here adds one into the other.
     */
    double getExtensionCost();

    /**
     * Gets whether the cost has changed with a visit transfer.
     * @return {@code true} if the cost has changed; {@code false} otherwise
     */
    boolean hasCostChangedWithVisitTransfer();


    /**
     * Gets whether the consultation is free of charge (after insurance eligibility check)
     * @return {@code true} if no charge; {@code false} otherwise
     */
    boolean isFree();

    /**
     * Returns the deferred billing text for this visit.
     * @return deferred billing text
     */
    String getDeferredBillingText();

    /**
     * Returns the deferred billing wrap up text for this visit.
     * @return deferred billing wrap up text
     */
    String getDeferredBillingWrapUpText();

    /**
     * Returns whether the visit is using deferred billing
     * @return {@code true} if the visit is deferred using billing
     */
    boolean isDeferredBillingInEffect();

    /**
     * Returns a current detailed error object from an eligibility request during the visit.
     * @return eligibility error OR {@code null} if no error
     */
    SDKError getEligibilityError();

    /**
     * Returns the error message from the eligibility request (if any) during the visit
     * @return eligibility error message
     */
    String getEligibilityRequestError();

    /**
     * Returns the status from the eligibility request (if any) during the visit
     * @return eligibility request status
     */
    String getEligibilityRequestStatus();

    /**
     * Returns the suggestion from an eligibility request response (if any). May include suggested
     * summary text and the object for the suggested action
     * @return eligibility error suggestion
     */
    SDKResponseSuggestion getEligibilityRequestErrorSuggestion();

    /**
     * Returns a current String returned by an eligibility exception during the visit.
     * @return eligibility exception reason
     */
    String getEligibilityExceptionReason();

    /**
     * Returns a current String value representing proposed coupon code.
     * @return proposed coupon code, or {@code null} if it was not set
     */
    String getProposedCouponCode();

    /**
     * Returns the coupon code applied to the consultation cost, {@code null} otherwise.
     * @return coupon code or {@code null}, if none present
     * @see #getProposedCouponCode()
     */
    String getCouponCode();

    /**
     * Returns a boolean indicating if a coupon code can be applied for the consultation
     * @return {@code true} if coupon code can be applied; {@code false} otherwise
     */
    boolean canApplyCouponCode();

    /**
     * Return a double indicating the copay cost for the consultation.  This value represents
     * the total cost the consumer will be responsible for at the end of the consultation.
     * @return the Copay cost. 
     */
    double getExpectedConsumerCopayCost();
}
