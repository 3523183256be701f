package com.taldavo.sdk.entity;

import com.taldavo.sdk.entity.consumer.ConsumerInfo;
import com.taldavo.sdk.entity.legal.LegalText;

/**
 * Interface representation of a successfully authenticated user, aka a {@link ConsumerInfo}.
 *
 * @see ConsumerInfo
 */
public interface Authentication extends SDKEntity {

    /**
     * Returns the consumer associated with this authentication
     *
     * @return The consumer
     */
    ConsumerInfo getConsumerInfo();

    /**
     * Used to know if an SDKUser has pre-filled credentials that they will need to update during the auth flow in order to complete
     * enrollment.
     *
     * @return The flag (true if password is system-generated, false otherwise)
     */
    boolean isCredentialsSystemGenerated();

    /**
     * Whether the user still needs to complete enrollment.
     *
     * @return The result of the user check
     */
    boolean needsToCompleteEnrollment();

    /**
     * Attempts to return a {@link LegalText} object representing the terms and conditions associated with this
     * authentication object.  This could be a null value.
     *
     * @return The legal text content
     */
    LegalText getOutstandingDisclaimer();

}
