package com.taldavo.sdk.entity.health;

/**
 * Public view of a medication.
 */
public interface Medication extends Term {
}
