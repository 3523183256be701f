package com.taldavo.sdk.entity.provider;

import com.taldavo.sdk.entity.SDKEntity;

/**
 * Public view of a provider search type.
 */
public interface ProviderSearchType extends SDKEntity {
    /**
     * Display label and value are kept as two separate strings here.
     */
    String getLabel();
    String getValue();
}
