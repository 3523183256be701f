package com.taldavo.sdk.entity.consumer;

import com.taldavo.sdk.entity.SDKEntity;

/**
 * Public view of a recover email response.
 */
public interface RecoverEmailResponse extends SDKEntity {
    /**
     * No getter for the full email is declared, only a redacted one.
     */
    String getRedactedEmail();
    String getStatus();
}
