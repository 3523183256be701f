package com.taldavo.sdk.entity.provider;

import com.taldavo.sdk.entity.SDKEntity;
import java.util.Date;
import java.util.List;

/**
 * Public view of an available providers.
 */
public interface AvailableProviders extends SDKEntity {
    List<AvailableProvider> getAvailableProviders();
    /**
     * A single date applies to the whole list of available providers.
     */
    Date getDate();
}
