package com.taldavo.sdk.entity.securemessage.detail;

import com.taldavo.sdk.entity.SDKEntity;

/**
 * Public view of a secure message contact.
 */
public interface SecureMessageContact extends SDKEntity {
    /**
     * Contacts may refuse secure messages; check this before addressing a draft.
     */
    boolean acceptsSecureMessage();
    String getName();
}
