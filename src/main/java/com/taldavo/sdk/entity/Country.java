package com.taldavo.sdk.entity;

import java.util.List;

/**
 * Public view of a country.
 */
public interface Country extends SDKEntity {
    /**
     * Code and name are separate; CreatePaymentRequest carries only a country code string.
     */
    String getCode();
    String getName();
    List<State> getStates();
}
