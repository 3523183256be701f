package com.taldavo.sdk.entity.billing;

import com.taldavo.sdk.entity.SDKEntity;

/**
 * Public view of a credit card type.
 */
public interface CreditCardType extends SDKEntity {
    int getCvvLength();
    String getName();
    /**
     * Pattern is returned as a raw string; callers compile it themselves.
     */
    String getRegex();
    String getType();
}
