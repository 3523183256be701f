/*
 * Subscriber relationship option with a name, a localized label, an int value, and flags for
 * primary subscriber and validity for a minor.
 */
package com.taldavo.sdk.entity.insurance;

import com.taldavo.sdk.entity.SDKEntity;

/**
 * Public view of a relationship.
 */
public interface Relationship extends SDKEntity {
    String getName();
    String getLocalizedDisplayName();
    int getValue();
    boolean isPrimarySubscriber();
    boolean isValidForMinor();
}
