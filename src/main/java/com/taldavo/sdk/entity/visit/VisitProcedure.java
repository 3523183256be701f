package com.taldavo.sdk.entity.visit;

import com.taldavo.sdk.entity.SDKEntity;

/**
 * Public view of a visit procedure.
 */
public interface VisitProcedure extends SDKEntity {
    String getCode();
    String getDescription();
    /**
     * Modifiers come as one string rather than as a list.
     */
    String getModifiers();
    String getName();
    int getPriority();
    boolean isBillable();
}
