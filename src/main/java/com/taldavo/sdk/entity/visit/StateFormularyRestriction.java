package com.taldavo.sdk.entity.visit;

import com.taldavo.sdk.entity.SDKEntity;

/**
 * Public view of a state formulary restriction.
 */
public interface StateFormularyRestriction extends SDKEntity {
    /**
     * Two independent flags: the OTC restriction and the active state are reported separately.
     */
    boolean isRestrictedToOtc();
    boolean isStateFormularyActive();
}
