package com.taldavo.sdk.exception;

/**
 * Thrown when the SDK's configuration resources are inconsistent.
 */
public class AWSDKConfigurationException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare an inconsistent configuration.
     */
    public AWSDKConfigurationException(String message) {
        super(message);
    }
}
