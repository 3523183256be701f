package com.taldavo.sdk.entity.practice;

import com.taldavo.sdk.entity.SDKEntity;

/**
 * Public view of an on demand specialty.
 */
public interface OnDemandSpecialty extends SDKEntity {
    boolean areProvidersAvailable();
    /**
     * Each intake section is toggled by its own flag, read independently.
     */
    boolean isIntakeAllergiesEnabled();
    boolean isIntakeConditionEnabled();
    boolean isIntakeMedicationsEnabled();
    boolean isIntakeVitalsEnabled();
}
