package com.taldavo.sdk.entity.insurance;

import com.taldavo.sdk.entity.SDKEntity;
import com.taldavo.sdk.entity.consumer.Consumer;
import com.taldavo.sdk.entity.visit.VisitContext;

/**
 * This Interface defines a request to update subscription information.
 *
 */
public interface SubscriptionUpdateRequest extends SDKEntity {

    /**
     * @return the consumer whose subscription is being updated
     */
    Consumer getConsumer();

    /**
     * @return the subscription to be updated
     */
    Subscription getSubscription();

    /**
     * @return the visit context associated with this update, if any
     */
    VisitContext getVisitContext();

    /**
     *
     * @param ignoreEligibilityChecks whether eligibility checks should be skipped when the subscription is updated
     */
    void setIgnoreEligibilityChecks(boolean ignoreEligibilityChecks);

    /**
     * @return {@code true} if eligibility checks should be skipped; {@code false} otherwise
     * @see #setIgnoreEligibilityChecks(boolean)
     */
    boolean ignoreEligibilityChecks();
}
