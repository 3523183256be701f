package com.taldavo.sdk.entity.visit;

import com.taldavo.sdk.entity.SDKEntity;

/**
 * Public view of a visit diagnosis.
 */
public interface VisitDiagnosis extends SDKEntity {
    String getCode();
    String getDescription();
    String getName();
    /**
     * Priority is an int; no ordering of diagnoses is enforced here.
     */
    int getPriority();
}
