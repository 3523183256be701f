/*
 * Insurance plan details: name, suffix and feed-control flags, payer info, a qualifier, and
 * whether a card image exists.
 */
package com.taldavo.sdk.entity.insurance;

import com.taldavo.sdk.entity.SDKEntity;

/**
 * Public view of a health plan.
 */
public interface HealthPlan extends SDKEntity {
    String getName();
    boolean isUsesSuffix();
    boolean isFeedControlled();
    PayerInfo getPayerInfo();
    String getQualifier();
    boolean hasCardImage();
}
