/*
 * Read-only view of a stored payment method: billing name and address, card type, last digits,
 * expiry month and year as ints, and an expired flag.
 */
package com.taldavo.sdk.entity.billing;

import com.taldavo.sdk.entity.Address;
import com.taldavo.sdk.entity.SDKEntity;

/**
 * Public view of a payment method.
 */
public interface PaymentMethod extends SDKEntity {
    Address getBillingAddress();
    String getBillingName();
    int getExpirationMonth();
    int getExpirationYear();
    String getLastDigits();
    String getType();
    boolean isExpired();
}
