package com.taldavo.sdk.entity.provider;

import com.taldavo.sdk.entity.SDKEntity;

/**
 * Public view of a provider type.
 */
public interface ProviderType extends SDKEntity {
    /**
     * Only a name is exposed, without the NamedSDKEntity base interface.
     */
    String getName();
}
