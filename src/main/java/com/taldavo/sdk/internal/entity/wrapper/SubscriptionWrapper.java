/*
 * Gson reads the "subscription" object of a response body into this wrapper for getEntity to
 * return, alongside the inherited links.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.insurance.SubscriptionImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for SubscriptionImpl
 */

public class SubscriptionWrapper extends LinkedEntityWrapper<SubscriptionImpl> {
    @Expose
    @SerializedName("subscription")
    private SubscriptionImpl subscription;

    @Override
    public SubscriptionImpl getEntity() {
        // Null when the key is absent.
        return subscription;
    }
}
