/*
 * Visit cost as raw doubles with a currency code, plus preformatted strings for both the base and
 * extension cost, and a deferred-billing flag.
 */
package com.taldavo.sdk.entity.provider;

import com.taldavo.sdk.entity.SDKEntity;

/**
 * Public view of an estimated visit cost.
 */
public interface EstimatedVisitCost extends SDKEntity {
    double getCost();
    String getCurrencyCode();
    double getExtensionCost();
    String getFormattedCost();
    String getFormattedExtensionCost();
    boolean isDeferredBillingSupported();
}
