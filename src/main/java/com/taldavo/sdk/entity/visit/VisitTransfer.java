package com.taldavo.sdk.entity.visit;

import com.taldavo.sdk.entity.SDKEntity;
import com.taldavo.sdk.entity.provider.Provider;

/**
 * Public view of a visit transfer.
 */
public interface VisitTransfer extends SDKEntity {
    /**
     * Target provider of the transfer, with a quick flag beside it.
     */
    Provider getProvider();
    boolean isQuick();
}
