/*
 * Bundles a consumer, a subscription to change and an optional visit context into an update
 * request, together with a flag for skipping eligibility checks. The consumer is fixed at
 * construction. The subscription is not passed in; it is created empty on first access, and
 * callers fill it through the returned object. The flag, unlike the other fields, carries no Gson
 * annotations.
 */
package com.taldavo.sdk.internal.entity.insurance;

import com.taldavo.sdk.entity.consumer.Consumer;
import com.taldavo.sdk.entity.insurance.Subscription;
import com.taldavo.sdk.entity.insurance.SubscriptionUpdateRequest;
import com.taldavo.sdk.entity.visit.VisitContext;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionUpdateRequestImpl extends AbsParcelableEntity implements SubscriptionUpdateRequest {

    public static final AbsParcelableEntity.Creator<SubscriptionUpdateRequestImpl> CREATOR = new AbsParcelableEntity.Creator<>(SubscriptionUpdateRequestImpl.class);

    @SerializedName("consumer")
    @Expose
    private final Consumer consumer;

    @SerializedName("subscription")
    @Expose
    private Subscription subscription;

    @SerializedName("visitContext")
    @Expose
    private VisitContext visitContext;

    private boolean ignoreEligibility = false;

    public SubscriptionUpdateRequestImpl(final Consumer consumer, final boolean ignoreEligibility) {

        this.consumer = consumer;
        // This constructor leaves the visit context null.
        this.ignoreEligibility = ignoreEligibility;
    }

    /**
     * Building a request with a visit context always turns eligibility checks off;
     * setIgnoreEligibilityChecks can turn them back on afterwards.
     */
    public SubscriptionUpdateRequestImpl(final Consumer consumer, final VisitContext visitContext) {

        super();
        this.consumer = consumer;
        this.visitContext = visitContext;
        this.ignoreEligibility = true;
    }

    @Override
    public VisitContext getVisitContext() {
        return visitContext;
    }

    @Override
    public Consumer getConsumer() {
        return consumer;
    }

    @Override
    public Subscription getSubscription() {
        // Lazy creation means this getter never returns null and repeated calls return the same
        // instance, so edits made to it stay in this request.
        if (subscription == null) {
            subscription = new SubscriptionImpl();
        }
        return subscription;
    }

    @Override
    public boolean ignoreEligibilityChecks() {
        return ignoreEligibility;
    }

    @Override
    public void setIgnoreEligibilityChecks(final boolean ignoreEligibility) {
        this.ignoreEligibility = ignoreEligibility;
    }
}
