package com.taldavo.sdk.entity.health;

import com.taldavo.sdk.entity.SDKEntity;

/**
 * Public view of a term.
 */
public interface Term extends SDKEntity {
    /**
     * Code, description and name; Medication adds nothing to these three.
     */
    String getCode();
    String getDescription();
    String getName();
}
