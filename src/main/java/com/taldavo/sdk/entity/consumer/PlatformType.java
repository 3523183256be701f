package com.taldavo.sdk.entity.consumer;

import com.taldavo.sdk.entity.SDKEntity;

/**
 * Public view of a platform type.
 */
public interface PlatformType extends SDKEntity {
    /**
     * Localized text for display; getName returns the separate plain name.
     */
    String getLocalizedDisplayName();
    String getName();
}
